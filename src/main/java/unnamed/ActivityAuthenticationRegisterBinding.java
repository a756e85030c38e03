/*
 * Holds direct references to the registration layout's views: a description text, the first name,
 * last name, email and password fields each with its wrapping layout, the register and login
 * buttons, and the progress bar. They are found once in the constructor and exposed as final
 * fields. inflate creates the views, and bind wraps an existing activity_authentication_register
 * view. No binding variable is accepted, so the dirty flag only tracks requested rebinds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavivan.ecoScan.R;

public class ActivityAuthenticationRegisterBinding extends ViewDataBinding {
    /**
     * Maps each view id to a slot of the mapBindings array, 1 to 12, with the root in slot 0. Here
     * register_button is 10 and login_button is 11, the reverse of their order on the login
     * screen, so this table and the casts below must be edited together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.first_name_layout, 2);
        sViewsWithIds.put(R.id.first_name_input, 3);
        sViewsWithIds.put(R.id.last_name_layout, 4);
        sViewsWithIds.put(R.id.last_name_input, 5);
        sViewsWithIds.put(R.id.email_layout, 6);
        sViewsWithIds.put(R.id.email_input, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.password_input, 9);
        sViewsWithIds.put(R.id.register_button, 10);
        sViewsWithIds.put(R.id.login_button, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    public final TextView descriptionText;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final Button registerButton;
    public final Button loginButton;
    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public ActivityAuthenticationRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots hold the root plus the twelve ids; no layout is included, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityAuthenticationRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.descriptionText = (TextView) bindings[1];
        this.firstNameLayout = (TextInputLayout) bindings[2];
        this.firstNameInput = (TextInputEditText) bindings[3];
        this.lastNameLayout = (TextInputLayout) bindings[4];
        this.lastNameInput = (TextInputEditText) bindings[5];
        this.emailLayout = (TextInputLayout) bindings[6];
        this.emailInput = (TextInputEditText) bindings[7];
        this.passwordLayout = (TextInputLayout) bindings[8];
        this.passwordInput = (TextInputEditText) bindings[9];
        this.registerButton = (Button) bindings[10];
        this.loginButton = (Button) bindings[11];
        this.progressBar = (ProgressBar) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on that view returns this
        // object.
        setRootTag(root);
        // Flags the binding dirty and schedules a pass; executeBindings then only clears the flag.
        invalidateAll();
    }

    public static ActivityAuthenticationRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_authentication_register, root, attachToRoot, null);
    }

    public static ActivityAuthenticationRegisterBinding bind(View view) {
        return (ActivityAuthenticationRegisterBinding) bind(null, view, R.layout.activity_authentication_register);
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
            // True only between invalidateAll and the next executeBindings.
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
        // No variable id is accepted; false reports that it was not set.
        return false;
    }
}
