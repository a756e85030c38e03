/*
 * Drives which part of the city-info screen is visible from a single ViewState variable.
 * setViewState stores the state, marks bit 1 dirty and requests a rebind; executeBindings then
 * reads the state under the lock and sets the visibilities of the progress bar, error text and
 * content layout. The ten id-carrying views are found once by mapBindings at construction and
 * exposed as fields for the screen code to fill and listen to.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.models.ViewState;

public class FragmentCityInfoBinding extends ViewDataBinding {
    /**
     * View id to slot in the bindings array; slot 0 is the root, so entries run 1 to 10 and the
     * array needs 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.membership_state_text, 2);
        sViewsWithIds.put(R.id.unknown_city_layout, 3);
        sViewsWithIds.put(R.id.unknown_city_text, 4);
        sViewsWithIds.put(R.id.separation_radio_group, 5);
        sViewsWithIds.put(R.id.post_separation_button, 6);
        sViewsWithIds.put(R.id.source_separation_button, 7);
        sViewsWithIds.put(R.id.save_button, 8);
        sViewsWithIds.put(R.id.error_text, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    public final LinearLayout layoutContent;
    public final TextView membershipStateText;
    public final LinearLayout unknownCityLayout;
    public final TextView unknownCityText;
    public final RadioGroup separationRadioGroup;
    public final RadioButton postSeparationButton;
    public final RadioButton sourceSeparationButton;
    public final Button saveButton;
    public final TextView errorText;
    public final ProgressBar progressBar;
    /**
     * Read only inside executeBindings; it starts null, which executeBindings treats like any
     * state other than LOADING or ERROR.
     */
    private ViewState mViewState;
    /**
     * Bit value 1 marks a changed view state and 2 is what invalidateAll sets; any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags;

    public FragmentCityInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentCityInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutContent = (LinearLayout) bindings[1];
        this.membershipStateText = (TextView) bindings[2];
        this.unknownCityLayout = (LinearLayout) bindings[3];
        this.unknownCityText = (TextView) bindings[4];
        this.separationRadioGroup = (RadioGroup) bindings[5];
        this.postSeparationButton = (RadioButton) bindings[6];
        this.sourceSeparationButton = (RadioButton) bindings[7];
        this.saveButton = (Button) bindings[8];
        this.errorText = (TextView) bindings[9];
        this.progressBar = (ProgressBar) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCityInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_city_info, root, attachToRoot, null);
    }

    public static FragmentCityInfoBinding bind(View view) {
        return (FragmentCityInfoBinding) bind(null, view, R.layout.fragment_city_info);
    }

    /**
     * setVariable does not route to this, so callers must set the state through this method for
     * the visibilities to change.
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
            // Flags are cleared and the state copied in one locked block, so a setViewState racing
            // with this either lands before the copy or sets the flag again after the clear and
            // causes another rebind.
            mDirtyFlags = 0L;
            viewState = mViewState;
        }
        // For example, LOADING shows only the progress bar and ERROR shows only the error text,
        // while any other value, null included, hides both and shows layoutContent.
        progressBar.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorText.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
        layoutContent.setVisibility(viewState == ViewState.LOADING || viewState == ViewState.ERROR ? View.GONE : View.VISIBLE);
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
