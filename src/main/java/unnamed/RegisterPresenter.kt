/*
 * Checks the registration form, then either upgrades the current anonymous account or registers a
 * new one, and follows the result on the view. First and last names are passed on unchecked; only
 * the email and the password must pass their validators. Loading shows progress, success opens the
 * main screen, and an error re-enables the button and shows the message.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

class RegisterPresenter(
    private val view: RegisterContract.View,
    private val navigator: RegisterNavigator,
    private val registerUser: RegisterUserUseCase,
    private val upgradeAccount: UpgradeAccount,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator
) : RegisterContract.Presenter {

    override fun start() = Unit

    override fun stop() = Unit

    override fun onRegisterClicked() {
        view.clearErrors()
        val firstName = view.getFirstName()
        val lastName = view.getLastName()
        val email = view.getEmail()
        val password = view.getPassword()
        val emailValid = emailValidator.isValidEmail(email)
        val passwordValid = passwordValidator.isValidPassword(password)
        if (!emailValid) view.showEmailError()
        if (!passwordValid) view.showPasswordError()
        // Both checks run before this return, so an invalid email and a short password are flagged
        // together.
        if (!emailValid || !passwordValid) return

        // The view picks the branch; both calls take the same four fields, and their results are
        // observed the same way.
        val result = if (view.isUpgradingAccount()) {
            upgradeAccount(firstName, lastName, email, password)
        } else {
            registerUser.registerUser(firstName, lastName, email, password)
        }
        // The view is the lifecycle owner here, and each valid click starts a new request with its
        // own observer.
        result.observe(view) {
            when (it.status) {
                Result.ResultStatus.LOADING -> view.showLoading()
                Result.ResultStatus.SUCCESS -> navigator.navigateToMain()
                Result.ResultStatus.ERROR -> {
                    view.hideLoading()
                    view.showMessage(it.errorCode, it.message)
                }
            }
        }
    }

    override fun onPrivacyPolicyClicked() = navigator.openPrivacyPolicy()
}
