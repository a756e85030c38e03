/*
 * Binds a scan-products layout that has no data variables. The constructor maps 21 views by id,
 * along with the root, into a 22-slot array and passes them to the superclass in that class's
 * parameter order. Rebinding only tracks a single dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. No view
 * content is changed by any of these methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavivan.ecoScan.databinding.FragmentScanProductsBinding;

public class SearchResultsBinding extends FragmentScanProductsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns layout ids to slots 1 through 21. Slot 0 is left for the root view, which
        // reaches the superclass as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.layout_image_text, 1);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_product_description, 2);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_unrecognized_product_description, 3);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.layout_correct_image_title, 4);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.image_captured, 5);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.image_correct, 6);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.card_list, 7);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_list_title, 8);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_list_description, 9);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.recycler_view, 10);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.temp_layout_select_all, 11);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.temp_layout_not_recognized, 12);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.card_loading, 13);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_loading_description, 14);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.card_error, 15);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_error_description, 16);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.card_manual_search, 17);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_empty_manual_search, 18);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.recycler_view_manual_search, 19);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_input_layout_input_manual_search, 20);
        sViewsWithIds.put(nl.quavivan.ecoScan.R.id.text_input_edit_text_manual_search, 21);
    }

    private long mDirtyFlags;

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 22 is one more than the highest slot index (21).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // first card passed is slot 15 (card_error), then slot 7 (card_list), and the root
        // LinearLayout from slot 0 is the seventh view argument.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[15], (MaterialCardView) bindings[7], (MaterialCardView) bindings[13], (MaterialCardView) bindings[17], (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[10], (RecyclerView) bindings[19], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[18], (TextView) bindings[16], (TextInputEditText) bindings[21], (TextInputLayout) bindings[20], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[3]);
        // All bits start set so that everything counts as dirty until invalidateAll narrows the
        // flag to 1.
        this.mDirtyFlags = -1L;
        // rootLayout is the bindings[0] root passed in above, so this clears the root's tag before
        // setRootTag links it to this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; it leads to executeBindings, which clears the flag set just
        // above.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }
}
