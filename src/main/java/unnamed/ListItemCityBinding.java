/*
 * Binds the list_item_city layout and exposes its city name TextView, found once by id, as a final
 * field. The binding holds no variable, and its rebind only clears the dirty flag, so any text in
 * cityName has to be set on the view directly.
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

public class ListItemCityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The city name view lands in slot 1; slot 0 is the row's root.
        sViewsWithIds.put(R.id.city_name, 1);
    }

    public final TextView cityName;
    private long mDirtyFlags;

    public ListItemCityBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListItemCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cityName = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new row dirty so a rebind is scheduled; since executeBindings writes nothing,
        // that rebind only resets the flag.
        invalidateAll();
    }

    public static ListItemCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_city, root, attachToRoot, null);
    }

    public static ListItemCityBinding bind(View view) {
        return (ListItemCityBinding) bind(null, view, R.layout.list_item_city);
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
