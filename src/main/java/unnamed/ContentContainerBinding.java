/*
 * Data binding for the content_container layout: it exposes the FrameLayout with id container and
 * the included header toolbar's own binding. It declares no variables, so its one dirty flag only
 * records whether a rebind was requested, and each bind, invalidate or pending check is passed on
 * to the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class ContentContainerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root (slot 0) includes header_tool_bar, whose binding is stored in slot 2; the
        // container id maps to slot 1.
        sIncludes.setIncludes(0, new String[] {"header_tool_bar"}, new int[] {2}, new int[] {R.layout.header_tool_bar});
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout container;
    public final HeaderToolBarBinding headerToolBar;
    private long mDirtyFlags;

    public ContentContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        this.headerToolBar = (HeaderToolBarBinding) bindings[2];
        setContainedBinding(this.headerToolBar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first binding pass runs.
        invalidateAll();
    }

    public static ContentContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.content_container, root, attachToRoot, null);
    }

    public static ContentContainerBinding bind(View view) {
        return (ContentContainerBinding) bind(null, view, R.layout.content_container);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag first means a request made while the toolbar binds marks this
            // binding dirty again.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(headerToolBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this flag is set or when the toolbar has work of its own.
        return headerToolBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        headerToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so false tells the caller nothing was set.
        return false;
    }
}
