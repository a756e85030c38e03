/*
 * Validates the reset form and, only when the email, code and new password all pass, runs the
 * password reset and follows its result: the loading indicator, then either the login screen or an
 * error.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

class ResetPasswordPresenter(
    private val view: ResetPasswordContract,
    private val navigator: IResetPasswordNavigator,
    private val resetPassword: ResetPasswordUseCase,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val codeValidator: CodeValidator
) {
    fun start() = Unit

    fun stop() = Unit

    /**
     * All three checks run before the early return, so every invalid field shows its error
     * together rather than only the first one found; errors from an earlier attempt are cleared
     * first.
     */
    fun onResetClicked() {
        view.clearErrors()
        val email = view.getEmail()
        val password = view.getNewPassword()
        val code = view.getVerificationCode()
        val emailValid = emailValidator.isValidEmail(email)
        val codeValid = codeValidator.isSixDigits(code)
        val passwordValid = passwordValidator.isValidPassword(password)
        if (!emailValid) view.showEmailError()
        if (!codeValid) view.showCodeError()
        if (!passwordValid) view.showPasswordError()
        if (!emailValid || !codeValid || !passwordValid) return

        // Each click starts a new call whose result is observed with the view as lifecycle owner;
        // success navigates without hiding the loading indicator.
        resetPassword(email, password, code).observe(view) {
            when (it.status) {
                Result.ResultStatus.LOADING -> view.showLoading()
                Result.ResultStatus.SUCCESS -> navigator.navigateToLogin()
                // The loading indicator is hidden before the error code and message are shown.
                Result.ResultStatus.ERROR -> {
                    view.hideLoading()
                    view.showError(it.errorCode, it.message)
                }
            }
        }
    }
}
