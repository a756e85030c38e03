/*
 * Shows the reset-password form and acts as the view that ResetPasswordPresenter drives through
 * ResetPasswordContract. A tap on the reset button goes to the presenter, which pulls email, code
 * and new password through the getters. It reports results back through the error, clear and
 * loading methods. The presenter is started in onStart and stopped in onStop, so it runs only
 * while the activity is visible.
 */
package nl.quavivan.ecoScan.views.authentication.resetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.ActivityAuthenticationResetPasswordBinding
import unnamed.BaseView
import unnamed.ResetPasswordContract
import unnamed.ResetPasswordPresenter

class ResetPasswordActivity : BaseResetPasswordActivity(), ResetPasswordContract {
	@Inject
	lateinit var presenter: ResetPasswordPresenter
	private lateinit var binding: ActivityAuthenticationResetPasswordBinding

	companion object {
		fun createIntent(context: Context): Intent {
			return Intent(context, ResetPasswordActivity::class.java)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_reset_password)
		// Listeners are bound only after the binding is assigned, because bindClickListeners reads
		// binding.resetButton.
		bindClickListeners()
	}

	private fun bindClickListeners() {
		binding.resetButton.setOnClickListener({ onResetClicked(it) })
	}

	private fun onResetClicked(view: View) {
		// The view argument is not used; the presenter reads the form fields itself through the
		// getters.
		presenter.onResetClicked()
	}

	override fun onStart() {
		super.onStart()
		presenter.start()
	}

	override fun onStop() {
		presenter.stop()
		super.onStop()
	}

	override fun showEmailError() {
		binding.emailInputLayout.error = getString(R.string.authentication_email_error)
		binding.emailInputLayout.isErrorEnabled = true
	}

	override fun showCodeError() {
		binding.codeInputLayout.error = getString(R.string.authentication_code_error)
		binding.codeInputLayout.isErrorEnabled = true
	}

	override fun showPasswordError() {
		binding.passwordInputLayout.error = getString(R.string.authentication_password_error)
		binding.passwordInputLayout.isErrorEnabled = true
	}

	override fun getEmail(): String {
		return binding.emailInput.text.toString()
	}

	override fun getNewPassword(): String {
		return binding.passwordInput.text.toString()
	}

	override fun getVerificationCode(): Int {
		// Empty or non-numeric input turns into 0 rather than an error; "12a" gives null and so 0,
		// while "0042" gives 42.
		return binding.codeInput.text.toString().toIntOrNull() ?: 0
	}

	override fun showError(code: Int?, message: String?) {
		// Failures without their own message use a reset-specific fallback text, shown under the
		// password field.
		binding.passwordInputLayout.error = message ?: getString(R.string.authentication_reset_password_error)
		binding.passwordInputLayout.isErrorEnabled = true
	}

	override fun clearErrors() {
		// Only the error display is switched off; the error text stays set on each layout.
		binding.codeInputLayout.isErrorEnabled = false
		binding.emailInputLayout.isErrorEnabled = false
		binding.passwordInputLayout.isErrorEnabled = false
	}

	override fun showLoading() {
		// Disabling the button keeps further taps from reaching the presenter while a request is
		// pending; errors are switched off the same way clearErrors does.
		binding.resetButton.isEnabled = false
		binding.codeInputLayout.isErrorEnabled = false
		binding.emailInputLayout.isErrorEnabled = false
		binding.passwordInputLayout.isErrorEnabled = false
		binding.progressBar.visibility = View.VISIBLE
	}

	override fun hideLoading() {
		// Error display is not switched back on here; it returns only through one of the
		// show*Error methods.
		binding.resetButton.isEnabled = true
		binding.progressBar.visibility = View.INVISIBLE
	}

	override fun getViewContract(): BaseView {
		return this
	}

	override fun getContentType(): String {
		return "Authentication - reset password"
	}
}
