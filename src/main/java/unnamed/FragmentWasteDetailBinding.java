/*
 * Binds the fragment_waste_detail layout. Its category image, image progress bar, item list and
 * improve-results button are found once by id and exposed as final fields, and a wasteCategory
 * value can be stored. Setting that value, or invalidating, marks the binding dirty and asks for a
 * rebind. The rebind only clears the dirty bits, so the views are filled only through the exposed
 * fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.quavivan.ecoScan.R;

public class FragmentWasteDetailBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array built by mapBindings; slots 1 to 4 must
     * match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.category_image, 1);
        sViewsWithIds.put(R.id.image_progress, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.improve_results_button, 4);
    }

    public final ImageView categoryImage;
    public final ProgressBar imageProgress;
    public final RecyclerView itemList;
    public final Button improveResultsButton;
    private Object mWasteCategory;
    private long mDirtyFlags;

    public FragmentWasteDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWasteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.categoryImage = (ImageView) bindings[1];
        this.imageProgress = (ProgressBar) bindings[2];
        this.itemList = (RecyclerView) bindings[3];
        this.improveResultsButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentWasteDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_waste_detail, root, attachToRoot, null);
    }

    public static FragmentWasteDetailBinding bind(View view) {
        return (FragmentWasteDetailBinding) bind(null, view, R.layout.fragment_waste_detail);
    }

    public void setWasteCategory(Object wasteCategory) {
        this.mWasteCategory = wasteCategory;
        synchronized (this) {
            // Bit 1 marks the waste category as changed, and the OR keeps any pending
            // invalidateAll bit.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public Object getWasteCategory() {
        return mWasteCategory;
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
            // 2L is a separate bit from the category's 1L, so after setWasteCategory and
            // invalidateAll the flags read 3 until the next rebind clears them.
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
