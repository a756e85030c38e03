/*
 * Forgot-password screen that serves as the view for a presenter. The submit button calls
 * presenter.onSubmit. The presenter then reads email and drives the loading, error and keyboard
 * methods. The presenter is lateinit and is first touched in onStart or on a click, so it must be
 * assigned before then. onStop notifies the presenter before calling super.
 */
package nl.quavivan.ecoScan.views.authentication.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import nl.quavivan.ecoScan.R
import unnamed.ActivityAuthenticationForgotPasswordBinding
import unnamed.ForgotPasswordPresenter
import unnamed.ForgotPasswordView

class ForgotPasswordActivity : BaseForgotPasswordActivity(), ForgotPasswordView {

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ForgotPasswordActivity::class.java)
        }
    }

    lateinit var presenter: ForgotPasswordPresenter

    override val view = this

    private lateinit var binding: ActivityAuthenticationForgotPasswordBinding

    override fun getContentType() = "Authentication - forgot password"

    /**
     * Read live from the input on each access, with no trimming.
     */
    override val email: String
        get() = binding.emailInput.text.toString()

    /**
     * Disabling submit blocks a second request while one is pending. Any earlier error is hidden.
     */
    override fun showLoading() {
        binding.submitButton.isEnabled = false
        binding.emailLayout.isErrorEnabled = false
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showError(code: Int?, message: String?) {
        // A null message falls back to the generic string. The code argument is not used.
        binding.emailLayout.error = message ?: getString(R.string.authentication_forgot_password_error)
        binding.emailLayout.isErrorEnabled = true
    }

    override fun showEmailError() {
        binding.emailLayout.error = getString(R.string.authentication_email_error)
        binding.emailLayout.isErrorEnabled = true
    }

    /**
     * Re-enables submit but leaves any error state as it is.
     */
    override fun hideLoading() {
        binding.submitButton.isEnabled = true
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun clearError() {
        binding.emailLayout.isErrorEnabled = false
    }

    override fun hideKeyboard() {
        // Uses the email field's window token with flags 0.
        getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(binding.emailInput.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_forgot_password)

        setupListeners()
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener {
            // The presenter is read at click time, not when the listener is registered.
            presenter.onSubmit()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, the reverse of the order in onStart.
        presenter.onStop()
        super.onStop()
    }
}
