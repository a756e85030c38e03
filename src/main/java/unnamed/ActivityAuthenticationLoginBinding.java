/*
 * Holds direct references to the login layout's email and password fields with their wrapping
 * layouts, the login and register buttons and the progress bar. They are looked up once when the
 * binding is built. Create it with inflate to make new views, or with bind to wrap an inflated
 * activity_authentication_login view. No binding variable is accepted, so mDirtyFlags only records
 * that a rebind was asked for, and executeBindings just clears it.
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

public class ActivityAuthenticationLoginBinding extends ViewDataBinding {
    /**
     * Gives each view id its slot in the array mapBindings fills. Slot 0 is the root, so the seven
     * ids use slots 1 to 7, and the constructor's casts read the same slots: for example,
     * email_input goes to slot 2 and becomes emailInput.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_layout, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.password_layout, 3);
        sViewsWithIds.put(R.id.password_input, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.register_button, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final Button loginButton;
    public final Button registerButton;
    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public ActivityAuthenticationLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots hold the root plus the seven ids; null is passed because no other layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityAuthenticationLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observables are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.emailLayout = (TextInputLayout) bindings[1];
        this.emailInput = (TextInputEditText) bindings[2];
        this.passwordLayout = (TextInputLayout) bindings[3];
        this.passwordInput = (TextInputEditText) bindings[4];
        this.loginButton = (Button) bindings[5];
        this.registerButton = (Button) bindings[6];
        this.progressBar = (ProgressBar) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    public static ActivityAuthenticationLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_authentication_login, root, attachToRoot, null);
    }

    public static ActivityAuthenticationLoginBinding bind(View view) {
        return (ActivityAuthenticationLoginBinding) bind(null, view, R.layout.activity_authentication_login);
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
        // Returns false for every id, telling the caller no variable was set.
        return false;
    }
}
