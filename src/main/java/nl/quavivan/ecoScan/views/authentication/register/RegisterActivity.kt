/*
 * Registration screen view that also handles upgrading an existing account, chosen by a boolean
 * intent extra. createIntent writes that flag and isUpgradingAccount reads it back. In onCreate
 * the flag swaps the description and button texts. Button taps go to an injected presenter, which
 * is started in onStart and stopped in onStop. The presenter reads the four input fields through
 * the getters and reports back through the error, loading and message methods. All of them use the
 * binding, which is assigned in onCreate before the upgrade texts are applied.
 */
package nl.quavivan.ecoScan.views.authentication.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import unnamed.ActivityAuthenticationRegisterBinding
import unnamed.BaseView
import unnamed.RegisterContract

class RegisterActivity : BaseRegisterActivity(), RegisterContract.View {

    companion object Launcher {
        /**
         * The flag goes under "intent_upgrade_account", the key isUpgradingAccount reads, so both must
         * change together. It defaults to false, which means a plain registration.
         */
        fun createIntent(activity: Activity, upgradeAccount: Boolean = false): Intent {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("intent_upgrade_account", upgradeAccount)

            return intent
        }
    }

    override fun getContentType() = "Authentication - register account"

    @Inject
    lateinit var presenter: RegisterContract.Presenter

    /**
     * Assigned in onCreate before applyUpgradeTexts and bindClickListeners, because both write to
     * its views.
     */
    private lateinit var binding: ActivityAuthenticationRegisterBinding

    private fun bindClickListeners() {
        binding.registerButton.setOnClickListener { onRegisterClick(it) }
        // The login button opens the privacy-policy flow through the presenter, not login.
        binding.loginButton.setOnClickListener { onPrivacyPolicyClick(it) }
    }

    private fun onPrivacyPolicyClick(v: View) {
        presenter.onPrivacyPolicyClicked()
    }

    private fun onRegisterClick(v: View) {
        presenter.onRegisterClicked()
    }

    private fun applyUpgradeTexts() {
        // Only upgrade mode changes the texts; plain registration keeps the texts from the layout.
        if (isUpgradingAccount()) {
            binding.descriptionText.text = getString(R.string.authentication_register_upgrade_description)
            binding.registerButton.text = getString(R.string.authentication_button_upgrade)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before applyUpgradeTexts, which writes to views in this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_register)

        applyUpgradeTexts()
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()

        presenter.start()
    }

    override fun onStop() {
        // Stops the presenter before super.onStop, the reverse of the start order.
        presenter.stop()

        super.onStop()
    }

    override fun getFirstName(): String {
        return binding.firstNameInput.text.toString()
    }

    override fun getEmail(): String {
        return binding.emailInput.text.toString()
    }

    override fun getPassword(): String {
        return binding.passwordInput.text.toString()
    }

    override fun getLastName(): String {
        return binding.lastNameInput.text.toString()
    }

    // True when an existing account is being upgraded instead of a new one registered
    override fun isUpgradingAccount(): Boolean {
        // An intent without the extra, such as one built without createIntent, reads as false,
        // which means plain registration.
        return intent.getBooleanExtra("intent_upgrade_account", false)
    }

    override fun showLoading() {
        // Disables the register button and shows progress; hideLoading undoes both.
        binding.registerButton.isEnabled = false
        binding.firstNameLayout.isErrorEnabled = false
        binding.lastNameLayout.isErrorEnabled = false
        binding.emailLayout.isErrorEnabled = false
        binding.passwordLayout.isErrorEnabled = false
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showPasswordError() {
        binding.passwordLayout.error = getString(R.string.authentication_password_error)
        binding.passwordLayout.isErrorEnabled = true
    }

    override fun showEmailError() {
        binding.emailLayout.error = getString(R.string.authentication_email_error)
        binding.emailLayout.isErrorEnabled = true
    }

    /**
     * Clears all four fields, including first and last name, which have no show method here.
     */
    override fun clearErrors() {
        binding.firstNameLayout.isErrorEnabled = false
        binding.lastNameLayout.isErrorEnabled = false
        binding.emailLayout.isErrorEnabled = false
        binding.passwordLayout.isErrorEnabled = false
    }

    override fun hideLoading() {
        binding.registerButton.isEnabled = true
        // INVISIBLE keeps the bar's space, so the form does not jump when loading ends.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun showMessage(messageId: Int?, message: String?) {
        // A null message falls back to the generic register error, which shows under the password
        // field.
        binding.passwordLayout.error = message ?: getString(R.string.authentication_register_error)
        binding.passwordLayout.isErrorEnabled = true
    }

    override fun getView(): BaseView {
        return this
    }
}
