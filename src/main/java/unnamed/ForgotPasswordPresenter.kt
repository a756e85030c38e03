/*
 * Handles a forgot-password screen. On submit it hides the keyboard and checks the view's email.
 * An invalid email only shows an email error. A valid one calls the use case and observes its
 * Result with the view. Loading shows a loading state. An error hides it and shows the code and
 * message. Success asks the navigator to open reset password.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.ResultStatus

class ForgotPasswordPresenter(
    private val view: ForgotPasswordView,
    private val navigator: ForgotPasswordNavigator,
    private val forgotPassword: ForgotPasswordUseCase,
    private val validateEmail: EmailValidator
) : ForgotPasswordContract {

    /**
     * Any status other than the three handled is ignored.
     */
    private fun onResultReceived(result: Result<Boolean>) = when(result.status) {
        ResultStatus.SUCCESS -> navigator.openResetPassword()
        ResultStatus.ERROR -> {
            view.hideLoading()
            view.showError(result.errorCode, result.message)
        }
        ResultStatus.LOADING -> view.showLoading()
        else -> Unit
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onSubmit() {
        view.hideKeyboard()

        val email = view.email
        if (!validateEmail.isValidEmail(email)) {
            view.showEmailError()
            return
        }

        // Each valid submit registers a new observation on a fresh call.
        forgotPassword(email).observe(view) {
            onResultReceived(it)
        }
    }
}
