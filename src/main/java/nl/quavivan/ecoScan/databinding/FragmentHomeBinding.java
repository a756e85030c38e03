/*
 * Toggles the home screen between a progress bar, an error layout and the swipe-refresh list based
 * on one ViewState variable. setViewState records the state and a dirty bit and requests a rebind;
 * executeBindings clears the flags, reads the state and sets all three visibilities. The four
 * id-carrying views come from a single mapBindings pass at construction.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.models.ViewState;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final LinearLayout errorLayout;
    public final ProgressBar progressBar;
    private ViewState mViewState;
    /**
     * Bit 1 follows setViewState and bit 2 is the invalidateAll marker; executeBindings clears
     * both at once and always reapplies every visibility.
     */
    private long mDirtyFlags;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.errorLayout = (LinearLayout) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so the first pass applies visibilities for a
        // null state: list shown, progress and error hidden.
        invalidateAll();
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
    }

    public static FragmentHomeBinding bind(View view) {
        return (FragmentHomeBinding) bind(null, view, R.layout.fragment_home);
    }

    /**
     * Only this method changes the state; setVariable ignores all ids.
     */
    public void setViewState(ViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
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
        // Worked case: ERROR gives progressBar GONE, errorLayout VISIBLE and swipeRefresh GONE,
        // while any state other than LOADING or ERROR, or null, gives GONE, GONE, VISIBLE.
        progressBar.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
        swipeRefresh.setVisibility(viewState == ViewState.LOADING || viewState == ViewState.ERROR ? View.GONE : View.VISIBLE);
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
        // No observed fields were registered (the count is zero), so there is no change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
