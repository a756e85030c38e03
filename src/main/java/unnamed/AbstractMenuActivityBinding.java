/*
 * Exposes the FrameLayout with id activity_content from the abstract_menu_activity layout. The
 * binding has no variables, so a rebind only clears its dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class AbstractMenuActivityBinding extends ViewDataBinding {
    /**
     * Slot 0 of the mapped array is the root, so activity_content sits in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_content, 1);
    }

    public final FrameLayout activityContent;
    private long mDirtyFlags;

    public AbstractMenuActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AbstractMenuActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.activityContent = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so one pass runs, after which hasPendingBindings reports false.
        invalidateAll();
    }

    public static AbstractMenuActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.abstract_menu_activity, root, attachToRoot, null);
    }

    public static AbstractMenuActivityBinding bind(View view) {
        return (AbstractMenuActivityBinding) bind(null, view, R.layout.abstract_menu_activity);
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; only the dirty flag is reset, under the same lock that
        // invalidateAll and hasPendingBindings use.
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
        // Returning false here and in setVariable tells the base class that no observed field and
        // no variable id belongs to this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
