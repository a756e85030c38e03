/*
 * Binds the waste container list item, a layout with no mapped children and no variables, so only
 * the root view is held. The binding still tags the root, queues a first pass and keeps a dirty
 * flag that each pass clears.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class ListItemWasteContainerBinding extends ViewDataBinding {

    private long mDirtyFlags;

    public ListItemWasteContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Passing size 1 and no id table makes the array just the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemWasteContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root, whose plain tag was just cleared.
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemWasteContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_waste_container, root, attachToRoot, null);
    }

    public static ListItemWasteContainerBinding bind(View view) {
        return (ListItemWasteContainerBinding) bind(null, view, R.layout.list_item_waste_container);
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
        // No observable fields were registered (0 in the super call), so changes are never
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
