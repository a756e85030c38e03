/*
 * Binds the go-to-scan list item layout and exposes its single mapped button as buttonGoToScan,
 * with no data variables behind it. Construction maps the views, hands the root over to this
 * binding, then queues a rebind whose executeBindings only resets the dirty flag.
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

public class ListItemHomeGoToScanBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_go_to_scan, 1);
    }

    public final Button buttonGoToScan;
    private long mDirtyFlags;

    public ListItemHomeGoToScanBinding(DataBindingComponent bindingComponent, View root) {
        // Java allows no statements before super, so the view array is built inside the this(...)
        // arguments. Size 2 holds the root at slot 0 and the button at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListItemHomeGoToScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonGoToScan = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root's plain view tag was cleared just above once mapping finished. This keeps the
        // binding on the root under its own key.
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemHomeGoToScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_home_go_to_scan, root, attachToRoot, null);
    }

    public static ListItemHomeGoToScanBinding bind(View view) {
        return (ListItemHomeGoToScanBinding) bind(null, view, R.layout.list_item_home_go_to_scan);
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
            // Any nonzero value reads as pending in hasPendingBindings, from here until
            // executeBindings runs.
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
