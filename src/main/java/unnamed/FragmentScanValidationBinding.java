/*
 * Binds the fragment_scan_validation layout and exposes sixteen of its views, grouped by name into
 * loading, message, question and results sections. The static table gives each view id a slot from
 * 1 to 16, and mapBindings fills a 17-slot array with the root at 0. The private constructor casts
 * every slot into its final field, including the custom BottomSheetScrimView, then tags the root
 * and requests a rebind. There are no variables or observable fields, so a rebind only resets
 * mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.scan.validation.BottomSheetScrimView;

public class FragmentScanValidationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the order of entry: layout_loading gets 1, and each later id gets the next
        // number.
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.layout_message, 2);
        sViewsWithIds.put(R.id.message_title, 3);
        sViewsWithIds.put(R.id.message_description, 4);
        sViewsWithIds.put(R.id.message_button, 5);
        sViewsWithIds.put(R.id.layout_question, 6);
        sViewsWithIds.put(R.id.thumbnail_view, 7);
        sViewsWithIds.put(R.id.barcode_text, 8);
        sViewsWithIds.put(R.id.question_title, 9);
        sViewsWithIds.put(R.id.question_description, 10);
        sViewsWithIds.put(R.id.button_positive, 11);
        sViewsWithIds.put(R.id.button_negative, 12);
        sViewsWithIds.put(R.id.button_cancel, 13);
        sViewsWithIds.put(R.id.layout_results, 14);
        sViewsWithIds.put(R.id.results_title, 15);
        // The highest slot is 16, which sets the array size passed to mapBindings at 17.
        sViewsWithIds.put(R.id.results_list, 16);
    }

    public final LinearLayout layoutLoading;
    public final LinearLayout layoutMessage;
    public final TextView messageTitle;
    public final TextView messageDescription;
    public final Button messageButton;
    public final LinearLayout layoutQuestion;
    public final BottomSheetScrimView thumbnailView;
    public final TextView barcodeText;
    public final TextView questionTitle;
    public final TextView questionDescription;
    public final Button buttonPositive;
    public final Button buttonNegative;
    public final Button buttonCancel;
    public final LinearLayout layoutResults;
    public final TextView resultsTitle;
    public final RecyclerView resultsList;
    private long mDirtyFlags;

    public FragmentScanValidationBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root's slot 0 plus the sixteen table entries. A view added to the table needs
        // this number raised too, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentScanValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast uses the slot the table assigned; for example, slot 5 is message_button and
        // must be a Button in the layout.
        this.layoutLoading = (LinearLayout) bindings[1];
        this.layoutMessage = (LinearLayout) bindings[2];
        this.messageTitle = (TextView) bindings[3];
        this.messageDescription = (TextView) bindings[4];
        this.messageButton = (Button) bindings[5];
        this.layoutQuestion = (LinearLayout) bindings[6];
        // Slot 7 must hold a BottomSheetScrimView rather than a plain ImageView, or this cast
        // throws ClassCastException.
        this.thumbnailView = (BottomSheetScrimView) bindings[7];
        this.barcodeText = (TextView) bindings[8];
        this.questionTitle = (TextView) bindings[9];
        this.questionDescription = (TextView) bindings[10];
        this.buttonPositive = (Button) bindings[11];
        this.buttonNegative = (Button) bindings[12];
        this.buttonCancel = (Button) bindings[13];
        this.layoutResults = (LinearLayout) bindings[14];
        this.resultsTitle = (TextView) bindings[15];
        this.resultsList = (RecyclerView) bindings[16];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all sixteen fields and the root tag are set, so the first rebind finds them
        // in place.
        invalidateAll();
    }

    public static FragmentScanValidationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_scan_validation, root, attachToRoot, null);
    }

    public static FragmentScanValidationBinding bind(View view) {
        return (FragmentScanValidationBinding) bind(null, view, R.layout.fragment_scan_validation);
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
