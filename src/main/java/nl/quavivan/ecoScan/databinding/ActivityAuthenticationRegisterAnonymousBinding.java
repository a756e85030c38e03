/*
 * Holds typed references to the two id-carrying views of the anonymous-registration layout, found
 * once when the binding is built. The public constructor walks the inflated tree into a three-slot
 * array, and the private one casts slots 1 and 2 into the fields, tags the root and marks the
 * binding dirty. It binds no variables, so a rebind only clears the dirty flag.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import nl.quavivan.ecoScan.R;

public class ActivityAuthenticationRegisterAnonymousBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is reserved for the
     * root, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_layout, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public final TextInputLayout inputLayout;
    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public ActivityAuthenticationRegisterAnonymousBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the root plus the two ids above; a missing view leaves its slot null, and
        // a view of another type makes the casts below throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAuthenticationRegisterAnonymousBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inputLayout = (TextInputLayout) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAuthenticationRegisterAnonymousBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_authentication_register_anonymous, root, attachToRoot, null);
    }

    public static ActivityAuthenticationRegisterAnonymousBinding bind(View view) {
        return (ActivityAuthenticationRegisterAnonymousBinding) bind(null, view, R.layout.activity_authentication_register_anonymous);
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
