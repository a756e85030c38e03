/*
 * Holds the shop screen's list and progress bar from the inflated layout, and shows the bar only
 * while loading is true. setLoading stores the flag and marks the binding dirty. requestRebind
 * then leads to executeBindings, which clears the dirty flags and applies the stored flag to the
 * bar. The flags are guarded by the binding's own lock, so hasPendingBindings reports whether a
 * change is still waiting.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.quavivan.ecoScan.R;

public class FragmentShopBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so
     * recycler_view takes 1 and progress_bar takes 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    private boolean mLoading;
    private long mDirtyFlags;

    public FragmentShopBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the bar from the default false, which
        // hides it.
        invalidateAll();
    }

    public static FragmentShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, null);
    }

    public static FragmentShopBinding bind(View view) {
        return (FragmentShopBinding) bind(null, view, R.layout.fragment_shop);
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public boolean getLoading() {
        return mLoading;
    }

    @Override
    protected void executeBindings() {
        boolean loading;
        synchronized (this) {
            mDirtyFlags = 0L;
            loading = mLoading;
        }
        // Applied outside the lock from the copy taken inside it; false gives GONE, so the bar
        // also takes no space.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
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
        return false;
    }
}
