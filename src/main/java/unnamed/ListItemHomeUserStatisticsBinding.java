/*
 * Binds the user statistics list item, mapping a container, a title and three title/value text
 * pairs into public fields. Only textTitle is written by executeBindings, from the
 * ScanStatisticsCategoryInfo given to setInfo. The six statistic texts are left for callers to
 * set. A change works in three steps: setInfo or invalidateAll sets a dirty bit and requests a
 * rebind, then the pass copies the info, clears the bits and updates the title.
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

public class ListItemHomeUserStatisticsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 follow this table in order, and with the root at slot 0 the array passed to
        // mapBindings needs 9 slots. Changing an index here means changing the matching cast in
        // the constructor.
        sViewsWithIds.put(R.id.layout_user_statistics, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_statistic_title_1, 3);
        sViewsWithIds.put(R.id.text_statistic_value_1, 4);
        sViewsWithIds.put(R.id.text_statistic_title_2, 5);
        sViewsWithIds.put(R.id.text_statistic_value_2, 6);
        sViewsWithIds.put(R.id.text_statistic_title_3, 7);
        sViewsWithIds.put(R.id.text_statistic_value_3, 8);
    }

    public final LinearLayout layoutUserStatistics;
    public final TextView textTitle;
    public final TextView textStatisticTitle1;
    public final TextView textStatisticValue1;
    public final TextView textStatisticTitle2;
    public final TextView textStatisticValue2;
    public final TextView textStatisticTitle3;
    public final TextView textStatisticValue3;
    private ScanStatisticsCategoryInfo mInfo;
    private long mDirtyFlags;

    public ListItemHomeUserStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ListItemHomeUserStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutUserStatistics = (LinearLayout) bindings[1];
        this.textTitle = (TextView) bindings[2];
        this.textStatisticTitle1 = (TextView) bindings[3];
        this.textStatisticValue1 = (TextView) bindings[4];
        this.textStatisticTitle2 = (TextView) bindings[5];
        this.textStatisticValue2 = (TextView) bindings[6];
        this.textStatisticTitle3 = (TextView) bindings[7];
        this.textStatisticValue3 = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemHomeUserStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_home_user_statistics, root, attachToRoot, null);
    }

    public static ListItemHomeUserStatisticsBinding bind(View view) {
        return (ListItemHomeUserStatisticsBinding) bind(null, view, R.layout.list_item_home_user_statistics);
    }

    /**
     * Assigns mInfo outside the lock, then sets bit 1 inside it. executeBindings reads both under
     * that lock.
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
            mDirtyFlags = 0L;
            // The local copy means the title is written from one value even if setInfo runs again
            // meanwhile. Such a later setInfo sets bit 1 again and gets its own pass.
            info = mInfo;
        }
        // With no info the title text becomes null, and TextView shows it empty.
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
            // Bit 2 stands for a full refresh, distinct from setInfo's bit 1. For example,
            // construction leaves 2, setInfo makes it 3, and the pass returns it to 0.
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
        // Variables cannot be set by id, so info reaches this binding only through setInfo.
        return false;
    }
}
