/*
 * Exposes the eight id-carrying views of the password-reset layout (email, code and password
 * inputs with their layouts, the reset button and a progress bar) as final fields. Construction
 * maps the inflated tree once into a nine-slot array, casts each slot into its field, tags the
 * root and requests a first rebind. With no variables or observed fields, later rebinds only clear
 * the dirty flag.
 */
package nl.quavivan.ecoScan.databinding;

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

public class ActivityAuthenticationResetPasswordBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are slots 1 to 8 in the bindings array; the private constructor
     * reads the same slot numbers, so changing one side means changing both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_input_layout, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.code_input_layout, 3);
        sViewsWithIds.put(R.id.code_input, 4);
        sViewsWithIds.put(R.id.password_input_layout, 5);
        sViewsWithIds.put(R.id.password_input, 6);
        sViewsWithIds.put(R.id.reset_button, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    public final TextInputLayout emailInputLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout codeInputLayout;
    public final TextInputEditText codeInput;
    public final TextInputLayout passwordInputLayout;
    public final TextInputEditText passwordInput;
    public final Button resetButton;
    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public ActivityAuthenticationResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 for the root and one per entry of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAuthenticationResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emailInputLayout = (TextInputLayout) bindings[1];
        this.emailInput = (TextInputEditText) bindings[2];
        this.codeInputLayout = (TextInputLayout) bindings[3];
        this.codeInput = (TextInputEditText) bindings[4];
        this.passwordInputLayout = (TextInputLayout) bindings[5];
        this.passwordInput = (TextInputEditText) bindings[6];
        this.resetButton = (Button) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so hasPendingBindings reports true
        // until that runs.
        invalidateAll();
    }

    public static ActivityAuthenticationResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_authentication_reset_password, root, attachToRoot, null);
    }

    public static ActivityAuthenticationResetPasswordBinding bind(View view) {
        return (ActivityAuthenticationResetPasswordBinding) bind(null, view, R.layout.activity_authentication_reset_password);
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout is bound to data, so executing bindings amounts to marking the
        // binding clean.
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
        // The super constructor got a field count of zero, so there are no observed fields whose
        // change this could report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
