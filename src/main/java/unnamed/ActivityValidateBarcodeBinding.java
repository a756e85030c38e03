/*
 * Binds activity_validate_barcode and drives its progress bar from a ViewState. setViewState
 * stores the state, flags it and asks for a rebind, and executeBindings later shows the bar only
 * while the state is LOADING. The state reaches the binding only through setViewState, since
 * setVariable accepts no id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.models.ViewState;

public class ActivityValidateBarcodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public final ProgressBar progressBar;
    /**
     * Stays null until setViewState is called; a null state hides the bar.
     */
    private ViewState mViewState;
    private long mDirtyFlags;

    public ActivityValidateBarcodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityValidateBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityValidateBarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_validate_barcode, root, attachToRoot, null);
    }

    public static ActivityValidateBarcodeBinding bind(View view) {
        return (ActivityValidateBarcodeBinding) bind(null, view, R.layout.activity_validate_barcode);
    }

    public void setViewState(ViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            // Bit 1 marks the state as changed; invalidateAll uses bit 2, and any nonzero value
            // counts as pending.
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
            // Reads the state under the same lock that clears the flags, so a setViewState call
            // after this point flags the binding again and schedules another pass.
            viewState = mViewState;
        }
        // Applied on every pass, whichever bit was set: LOADING gives VISIBLE, and any other
        // state, or null, gives GONE.
        progressBar.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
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
