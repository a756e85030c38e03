/*
 * Checks the login form on the device, then runs the login and follows its result on the view. A
 * click clears old errors, reads both fields and flags each invalid one. Only when both pass does
 * it call the login use case. Loading shows progress, success opens the main screen, and an error
 * re-enables the button and shows the message.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

class LoginPresenter(
    private val view: LoginContract.View,
    private val navigator: LoginNavigator,
    private val accountLogin: AccountLoginUseCase,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator
) : LoginContract.Presenter {

    override fun start() = Unit

    override fun stop() = Unit

    override fun onLoginClicked() {
        view.clearErrors()
        val email = view.getEmail()
        val password = view.getPassword()
        val emailValid = emailValidator.isValidEmail(email)
        val passwordValid = passwordValidator.isValidPassword(password)
        if (!emailValid) view.showEmailError()
        if (!passwordValid) view.showPasswordError()
        // Both checks run before this return, so an empty form shows the email and the password
        // error together, not just the first.
        if (!emailValid || !passwordValid) return

        // The view is the lifecycle owner here, and each valid click starts a new login with its
        // own observer.
        accountLogin.login(email, password).observe(view) { result ->
            when (result.status) {
                Result.ResultStatus.LOADING -> view.showLoading()
                Result.ResultStatus.SUCCESS -> navigator.openMainScreen()
                Result.ResultStatus.ERROR -> {
                    view.hideLoading()
                    view.showMessage(result.errorCode, result.message)
                }
            }
        }
    }

    override fun onForgotPasswordClicked() = navigator.openForgotPassword()
}
