/*
 * Binds a layout with no data variables: the constructor finds seven views in the inflated tree,
 * hands six of them to the superclass and clears the root's tag. Rebinding only tracks a dirty
 * flag. invalidateAll sets the flag and requests a rebind, and executeBindings clears it again
 * without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;
import nl.quavivan.ecoScan.databinding.FragmentCityStartBinding;
import nl.dalsatra.android.core.ui.widgets.StyledButton;

public class AddCityPromptBinding extends FragmentCityStartBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, using slots 1 to 6. Slot 0 is
        // left for the root view, which the private constructor reads as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.button_add_city, 5);
        sViewsWithIds.put(R.id.button_later, 6);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public AddCityPromptBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 7 must be one more than the highest slot index (6), or mapBindings would
        // have nowhere to store the last view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddCityPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // The view arguments follow the superclass parameter order, not slot order; for example,
        // slot 5 (button_add_city) is passed first.
        super(bindingComponent, root, 0, (StyledButton) bindings[5], (StyledButton) bindings[6], (TextView) bindings[4], (ImageView) bindings[2], (FrameLayout) bindings[1], (TextView) bindings[3]);
        // All bits are set so that everything counts as dirty until invalidateAll narrows the flag
        // to 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) (this.mRoot = (RelativeLayout) bindings[0])).setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to evaluate, so running the bindings only resets the
        // flag, and hasPendingBindings then returns false.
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
        // The request happens outside the lock and leads to executeBindings, which clears the flag
        // set just above.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }
}
