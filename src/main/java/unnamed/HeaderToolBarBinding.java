/*
 * Binds the header_tool_bar layout and exposes its toolbar, found once by id, as a final field.
 * There are no variables: the constructor registers the binding on the root and marks it dirty,
 * and each rebind just clears that mark. So hasPendingBindings turns false after the first rebind
 * and stays false until invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class HeaderToolBarBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar id goes to slot 1 of the bindings array, which is where the private
        // constructor casts it from.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public final Toolbar toolbar;
    private long mDirtyFlags;

    public HeaderToolBarBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the layout root and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so binding lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    public static HeaderToolBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.header_tool_bar, root, attachToRoot, null);
    }

    public static HeaderToolBarBinding bind(View view) {
        return (HeaderToolBarBinding) bind(null, view, R.layout.header_tool_bar);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
