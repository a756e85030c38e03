/*
 * Switches the waste-container advice screen between a progress bar, an error text and the advice
 * list based on one ViewState variable. setViewState stores the state, sets dirty bit 1 and
 * requests a rebind; executeBindings clears the flags, copies the state under the lock and applies
 * the three visibilities. The three id-carrying views are mapped once into a four-slot array at
 * construction.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.models.ViewState;

public class FragmentScanWasteContainerAdviceBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public final RecyclerView recyclerView;
    public final TextView errorText;
    public final ProgressBar progressBar;
    private ViewState mViewState;
    /**
     * Values 1 (state changed) and 2 (invalidateAll) are only tested for non-zero, so either one
     * makes hasPendingBindings return true.
     */
    private long mDirtyFlags;

    public FragmentScanWasteContainerAdviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentScanWasteContainerAdviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.errorText = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first rebind runs with mViewState still null, which shows the list and hides the
        // other two views.
        invalidateAll();
    }

    public static FragmentScanWasteContainerAdviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_scan_waste_container_advice, root, attachToRoot, null);
    }

    public static FragmentScanWasteContainerAdviceBinding bind(View view) {
        return (FragmentScanWasteContainerAdviceBinding) bind(null, view, R.layout.fragment_scan_waste_container_advice);
    }

    public void setViewState(ViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // requestRebind schedules executeBindings rather than running it, so several setViewState
        // calls before the next frame collapse into one pass that uses the last state.
        requestRebind();
    }

    public ViewState getViewState() {
        return mViewState;
    }

    @Override
    protected void executeBindings() {
        ViewState viewState;
        synchronized (this) {
            mDirtyFlags = 0L;
            viewState = mViewState;
        }
        // LOADING yields progressBar VISIBLE, errorText GONE and recyclerView GONE; ERROR yields
        // GONE, VISIBLE, GONE.
        progressBar.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorText.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(viewState == ViewState.LOADING || viewState == ViewState.ERROR ? View.GONE : View.VISIBLE);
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
        // The state cannot be set through this generic path; every id returns false.
        return false;
    }
}
