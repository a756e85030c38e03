/*
 * Binds the details layout: a hint text and a ViewPager found by id, plus the header_tool_bar
 * layout it includes, held as its own HeaderToolBarBinding. The header is registered as a
 * contained binding. Invalidating, checking or running this binding is passed on to the header as
 * well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import nl.quavivan.ecoScan.R;

public class ActivityDetailsBinding extends ViewDataBinding {
    /**
     * 4 slots: the root, hint_view, view_pager and the included header.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits in the root (slot 0), is tagged header_tool_bar, fills slot 3 and is
        // inflated from R.layout.header_tool_bar; slots 1 and 2 are left to the id table below.
        sIncludes.setIncludes(0, new String[] {"header_tool_bar"}, new int[] {3}, new int[] {R.layout.header_tool_bar});
        sViewsWithIds.put(R.id.hint_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final TextView hintView;
    public final ViewPager viewPager;
    public final HeaderToolBarBinding headerToolBar;
    private long mDirtyFlags;

    public ActivityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hintView = (TextView) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.headerToolBar = (HeaderToolBarBinding) bindings[3];
        setContainedBinding(this.headerToolBar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, null);
    }

    public static ActivityDetailsBinding bind(View view) {
        return (ActivityDetailsBinding) bind(null, view, R.layout.activity_details);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // After clearing its own flag, runs any pending bindings of the header too.
        executeBindingsOn(headerToolBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the header has work.
        return headerToolBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the header as well, so a full rebind reaches both.
        headerToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
