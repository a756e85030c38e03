/*
 * Exposes the forgot-password screen's email field, its surrounding layout, the submit button and
 * the progress bar as fields. The binding has no variables, so executeBindings only resets its
 * dirty flag and the screen's code drives these views directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavivan.ecoScan.R;

public class ActivityAuthenticationForgotPasswordBinding extends ViewDataBinding {
    /**
     * Slot numbers in the array mapBindings fills; slot 0 is the root, so the four views take 1 to
     * 4 in this order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_layout, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final Button submitButton;
    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public ActivityAuthenticationForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAuthenticationForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout for that id, or construction fails with
        // a ClassCastException.
        this.emailLayout = (TextInputLayout) bindings[1];
        this.emailInput = (TextInputEditText) bindings[2];
        this.submitButton = (Button) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one pass runs, and hasPendingBindings turns false after it.
        invalidateAll();
    }

    public static ActivityAuthenticationForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_authentication_forgot_password, root, attachToRoot, null);
    }

    public static ActivityAuthenticationForgotPasswordBinding bind(View view) {
        return (ActivityAuthenticationForgotPasswordBinding) bind(null, view, R.layout.activity_authentication_forgot_password);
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
            // Read under the lock that invalidateAll and executeBindings also take, so the answer
            // reflects their latest write.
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
        // Returning false here and in setVariable means no observed field or variable id belongs
        // to this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
