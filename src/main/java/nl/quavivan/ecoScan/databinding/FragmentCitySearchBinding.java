/*
 * Finds the four id-carrying views of the city-search layout (the search input and its layout, the
 * results container and the city list) once at construction and exposes them as fields. It
 * declares no variables, so rebinding only clears the dirty flag, and list content and search
 * handling are left to the code holding the binding.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavivan.ecoScan.R;

public class FragmentCitySearchBinding extends ViewDataBinding {
    /**
     * Entries run 1 to 4 because mapBindings puts the root at slot 0; the count 5 passed below
     * must stay one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.search_results_container, 3);
        sViewsWithIds.put(R.id.cities, 4);
    }

    public final TextInputLayout searchLayout;
    public final TextInputEditText search;
    public final FrameLayout searchResultsContainer;
    public final RecyclerView cities;
    private long mDirtyFlags;

    public FragmentCitySearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchLayout = (TextInputLayout) bindings[1];
        this.search = (TextInputEditText) bindings[2];
        this.searchResultsContainer = (FrameLayout) bindings[3];
        this.cities = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public static FragmentCitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_city_search, root, attachToRoot, null);
    }

    public static FragmentCitySearchBinding bind(View view) {
        return (FragmentCitySearchBinding) bind(null, view, R.layout.fragment_city_search);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so clearing the flag is the whole rebind.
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
        // Returns false for every id, telling the caller no variable was set.
        return false;
    }
}
