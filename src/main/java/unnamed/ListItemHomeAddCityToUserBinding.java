/*
 * Binds the add-city list item layout, whose only mapped view is one button, exposed as
 * buttonAddCity. Instances come from inflate or bind. The constructors map the views once, mark
 * the root and then schedule a first pass. Nothing is bound to data, so every pass only clears the
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class ListItemHomeAddCityToUserBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot for mapBindings. Slot 0 is reserved for the root, so the
     * button gets slot 1 and the array is sized 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_add_city, 1);
    }

    public final Button buttonAddCity;
    private long mDirtyFlags;

    public ListItemHomeAddCityToUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListItemHomeAddCityToUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonAddCity = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemHomeAddCityToUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_home_add_city_to_user, root, attachToRoot, null);
    }

    public static ListItemHomeAddCityToUserBinding bind(View view) {
        return (ListItemHomeAddCityToUserBinding) bind(null, view, R.layout.list_item_home_add_city_to_user);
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
        // The layout declares no variables and super was told of 0 observable fields, so every
        // variable id and every field change is refused.
        return false;
    }
}
