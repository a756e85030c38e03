package unnamed

interface ForgotPasswordView : BaseView {
    val email: String

    fun showLoading()
    fun hideLoading()

    /**
     * A null message shows the general error.
     */
    fun showError(code: Int?, message: String?)

    fun showEmailError()
    fun clearError()
    fun hideKeyboard()
}
