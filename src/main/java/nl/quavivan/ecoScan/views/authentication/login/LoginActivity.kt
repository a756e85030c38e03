/*
 * Login screen view that inflates its layout with data binding, sends button taps to an injected
 * presenter, and offers the presenter the typed email and password plus error and loading display
 * methods. The presenter is started in onStart and stopped in onStop, so it is active only between
 * those callbacks. The binding is assigned in onCreate, and every view method reads it, so none of
 * them may be called before onCreate has run.
 */
package nl.quavivan.ecoScan.views.authentication.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import unnamed.ActivityAuthenticationLoginBinding
import unnamed.BaseView
import unnamed.LoginContract

class LoginActivity : BaseLoginActivity(), LoginContract.View {

    companion object Launcher {
        /**
         * Builds an explicit intent with no extras; the caller has to start it.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, LoginActivity::class.java)
        }
    }

    override fun getContentType() = "Authentication - login"

    @Inject
    lateinit var presenter: LoginContract.Presenter

    /**
     * Set once in onCreate; any access before that throws because it is lateinit.
     */
    private lateinit var binding: ActivityAuthenticationLoginBinding

    private fun bindClickListeners() {
        // The register button goes to the presenter's forgot-password handler and the login button
        // goes to login.
        binding.registerButton.setOnClickListener { onForgotPasswordClick(it) }
        binding.loginButton.setOnClickListener { onLoginClick(it) }
    }

    private fun onLoginClick(v: View) {
        presenter.onLoginClicked()
    }

    private fun onForgotPasswordClick(v: View) {
        presenter.onForgotPasswordClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_login)

        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()

        presenter.start()
    }

    override fun onStop() {
        // Stops the presenter before super.onStop, the reverse of onStart, where super runs first.
        presenter.stop()

        super.onStop()
    }

    override fun getEmail(): String {
        // Reads the field when called, so an empty field gives an empty string, not null.
        return binding.emailInput.text.toString()
    }

    override fun getPassword(): String {
        return binding.passwordInput.text.toString()
    }

    /**
     * Hides both field errors; showEmailError and showPasswordError turn them on again.
     */
    override fun clearErrors() {
        binding.emailLayout.isErrorEnabled = false
        binding.passwordLayout.isErrorEnabled = false
    }

    override fun showEmailError() {
        binding.emailLayout.error = getString(R.string.authentication_email_error)
        binding.emailLayout.isErrorEnabled = true
    }

    override fun showPasswordError() {
        binding.passwordLayout.error = getString(R.string.authentication_password_error)
        binding.passwordLayout.isErrorEnabled = true
    }

    override fun showLoading() {
        // Disabling the button stops repeat submissions while progress shows; hideLoading re-enables
        // it.
        binding.loginButton.isEnabled = false
        binding.emailLayout.isErrorEnabled = false
        binding.passwordLayout.isErrorEnabled = false
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showMessage(messageId: Int?, message: String?) {
        // A null message falls back to the generic login error, and both cases show under the
        // password field.
        binding.passwordLayout.error = message ?: getString(R.string.authentication_login_error)
        binding.passwordLayout.isErrorEnabled = true
    }

    override fun hideLoading() {
        binding.loginButton.isEnabled = true
        // INVISIBLE keeps the bar's layout space, so nearby views do not shift when it hides.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun getView(): BaseView {
        return this
    }
}
