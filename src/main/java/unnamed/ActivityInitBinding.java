/*
 * Binds activity_init, giving direct access to its progress bar, the single view this binding
 * looks up by id. Construct it through inflate for new views or bind for an existing root.
 * executeBindings has nothing to apply and only clears the dirty flag, since no variable is
 * accepted.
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

public class ActivityInitBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // progress_bar goes to slot 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public ActivityInitBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityInitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    public static ActivityInitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_init, root, attachToRoot, null);
    }

    public static ActivityInitBinding bind(View view) {
        return (ActivityInitBinding) bind(null, view, R.layout.activity_init);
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
            // Nonzero means invalidateAll ran after the last executeBindings.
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
        // Rejects every variable id.
        return false;
    }
}
