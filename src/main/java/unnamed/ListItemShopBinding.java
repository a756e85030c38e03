/*
 * Binds the shop list item, holding its title text, buy button and price text in public fields. No
 * data variable is declared. The first queued pass only clears the dirty flag, and after it
 * callers set the texts and the button through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class ListItemShopBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table, not layout order: title 1, button 2, price 3. With the root at
        // 0 the array needs 4.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.button_buy, 2);
        sViewsWithIds.put(R.id.text_price, 3);
    }

    public final TextView textTitle;
    public final Button buttonBuy;
    public final TextView textPrice;
    private long mDirtyFlags;

    public ListItemShopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that id in the layout, or construction fails with
        // a ClassCastException.
        this.textTitle = (TextView) bindings[1];
        this.buttonBuy = (Button) bindings[2];
        this.textPrice = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_shop, root, attachToRoot, null);
    }

    public static ListItemShopBinding bind(View view) {
        return (ListItemShopBinding) bind(null, view, R.layout.list_item_shop);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so the pass only resets the flag.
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
