/*
 * Binds the product advices list item and keeps its one mapped view, a text named
 * textWasteContainers, in a public field. There are no data variables. After construction the
 * binding's passes only clear the dirty flag, and callers write to the text themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class ListItemProductAdvicesBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without an id in this table are not kept by the binding.
        sViewsWithIds.put(R.id.text_waste_containers, 1);
    }

    public final TextView textWasteContainers;

    private long mDirtyFlags;

    public ListItemProductAdvicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListItemProductAdvicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the layout lacks text_waste_containers, slot 1 stays null and so does this field.
        this.textWasteContainers = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemProductAdvicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_product_advices, root, attachToRoot, null);
    }

    public static ListItemProductAdvicesBinding bind(View view) {
        return (ListItemProductAdvicesBinding) bind(null, view, R.layout.list_item_product_advices);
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
            // 1 is the only flag bit. hasPendingBindings reports true until the queued pass resets
            // it to 0.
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
