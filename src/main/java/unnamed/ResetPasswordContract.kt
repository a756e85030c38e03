package unnamed

interface ResetPasswordContract : BaseView {
    fun getEmail(): String
    fun getNewPassword(): String

    /**
     * 0 when the input is not a number.
     */
    fun getVerificationCode(): Int

    fun showEmailError()
    fun showCodeError()
    fun showPasswordError()
    fun clearErrors()

    /**
     * A null message shows the general error.
     */
    fun showError(code: Int?, message: String?)

    fun showLoading()
    fun hideLoading()
}
