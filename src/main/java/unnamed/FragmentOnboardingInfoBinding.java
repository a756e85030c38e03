/*
 * Binds the fragment_onboarding_info layout and exposes three of its views: one image and two text
 * views for the title and description. The static id table gives the slot numbers and mapBindings
 * fills the array. The constructor copies slots 1 to 3 into the final fields, then tags the root
 * and marks itself dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class FragmentOnboardingInfoBinding extends ViewDataBinding {
    /**
     * The ids map to slots 1, 2 and 3; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public final ImageView image;
    public final TextView title;
    public final TextView description;
    private long mDirtyFlags;

    public FragmentOnboardingInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three table entries; if the table gains an id with a higher slot,
        // this size must be raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOnboardingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the table's slot numbers. Swapping the slots of title and description
        // would put each text view into the other's field without any error, since both are
        // TextViews.
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.description = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentOnboardingInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_onboarding_info, root, attachToRoot, null);
    }

    public static FragmentOnboardingInfoBinding bind(View view) {
        return (FragmentOnboardingInfoBinding) bind(null, view, R.layout.fragment_onboarding_info);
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
