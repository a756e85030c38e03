package unnamed

interface LoginContract {

    interface View : BaseView {
        fun getEmail(): String
        fun getPassword(): String
        fun clearErrors()
        fun showEmailError()
        fun showPasswordError()

        /** Shows the progress, disables the login button and clears the field errors. */
        fun showLoading()

        /** Hides the progress and enables the login button again. */
        fun hideLoading()

        /** Shows the login error; a null message shows the general one. */
        fun showMessage(messageId: Int?, message: String?)
    }

    interface Presenter {
        fun start()
        fun stop()
        fun onLoginClicked()
        fun onForgotPasswordClicked()
    }
}
