/*
 * Binds the scan statistics list item: a title text, a TextView named layoutEmpty and a
 * LinearLayout. Only the title is filled, from the ScanStatisticsCategoryInfo given to setInfo.
 * setInfo and invalidateAll each set a dirty bit and request a rebind. executeBindings then copies
 * the info under the lock, clears the bits and writes the title. Nothing here touches layoutEmpty
 * or layoutStatistics, so callers show or fill them directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo;

public class ListItemHomeScanStatisticsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.layout_statistics, 3);
    }

    public final TextView textTitle;
    public final TextView layoutEmpty;
    public final LinearLayout layoutStatistics;
    private ScanStatisticsCategoryInfo mInfo;
    private long mDirtyFlags;

    public ListItemHomeScanStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 holds the root at slot 0 and the three mapped views at slots 1 to 3,
        // following sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemHomeScanStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textTitle = (TextView) bindings[1];
        this.layoutEmpty = (TextView) bindings[2];
        this.layoutStatistics = (LinearLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemHomeScanStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_home_scan_statistics, root, attachToRoot, null);
    }

    public static ListItemHomeScanStatisticsBinding bind(View view) {
        return (ListItemHomeScanStatisticsBinding) bind(null, view, R.layout.list_item_home_scan_statistics);
    }

    /**
     * mInfo is assigned before the dirty bit is set. Bit 1 marks the info as changed.
     */
    public void setInfo(ScanStatisticsCategoryInfo info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ScanStatisticsCategoryInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        ScanStatisticsCategoryInfo info;
        synchronized (this) {
            // Reading mInfo and clearing the flags in one locked step means a setInfo landing
            // after this point sets its bit again and gets another pass. Example: after
            // construction the flags are 2, setInfo makes them 3, and this pass resets them to 0.
            mDirtyFlags = 0L;
            info = mInfo;
        }
        // A null info gives a null text, which TextView shows as empty.
        textTitle.setText(info != null ? info.getTitle() : null);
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
            // 2 is a separate bit from setInfo's 1, so a full invalidation and an info change can
            // both be pending. executeBindings treats them alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so info can only be set through setInfo.
        return false;
    }
}
