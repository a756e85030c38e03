/*
 * Gives typed access to the scan-location layout: a loading card, a results card with two buttons,
 * and an error card with a message and two more buttons. The views are looked up once by
 * mapBindings into a nine-slot array and cast into fields. Since nothing is bound here, which card
 * shows and what the buttons do are left to the code holding the binding.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import nl.quavivan.ecoScan.R;

public class FragmentScanLocationBinding extends ViewDataBinding {
    /**
     * Ids map to slots 1 to 8, and the private constructor reads the same numbers: buttonThird is
     * slot 7 and buttonFourth slot 8, both after textMessage.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_loading, 1);
        sViewsWithIds.put(R.id.card_results, 2);
        sViewsWithIds.put(R.id.button_first, 3);
        sViewsWithIds.put(R.id.button_second, 4);
        sViewsWithIds.put(R.id.card_error, 5);
        sViewsWithIds.put(R.id.text_message, 6);
        sViewsWithIds.put(R.id.button_third, 7);
        sViewsWithIds.put(R.id.button_fourth, 8);
    }

    public final MaterialCardView cardLoading;
    public final MaterialCardView cardResults;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final MaterialCardView cardError;
    public final TextView textMessage;
    public final Button buttonThird;
    public final Button buttonFourth;
    private long mDirtyFlags;

    public FragmentScanLocationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called before this object exists, which is why the constructor chains to
        // a private one that receives the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentScanLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardLoading = (MaterialCardView) bindings[1];
        this.cardResults = (MaterialCardView) bindings[2];
        this.buttonFirst = (Button) bindings[3];
        this.buttonSecond = (Button) bindings[4];
        this.cardError = (MaterialCardView) bindings[5];
        this.textMessage = (TextView) bindings[6];
        this.buttonThird = (Button) bindings[7];
        this.buttonFourth = (Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the dirty flag and rebind request follow the field assignments and the
        // root tag.
        invalidateAll();
    }

    public static FragmentScanLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_scan_location, root, attachToRoot, null);
    }

    public static FragmentScanLocationBinding bind(View view) {
        return (FragmentScanLocationBinding) bind(null, view, R.layout.fragment_scan_location);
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
            // True from construction until executeBindings next runs, and again after each
            // invalidateAll.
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
        // False for every id.
        return false;
    }
}
