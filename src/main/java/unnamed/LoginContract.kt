package unnamed

interface LoginContract {

    /**
     * The names are the screen's own; each comment says what the method does.
     */
    interface View : BaseView {
        fun getEmail(): String

        /** The password. */
        fun getSubtitle(): String

        /** Clears the field errors. */
        fun showProgress()

        /** Shows the e-mail error. */
        fun hideProgress()

        /** Shows the password error. */
        fun onClose()

        /** Shows the progress and disables the login button. */
        fun onLoad()

        /** Hides the progress and enables the login button again. */
        fun onRetry()

        /** Shows the login error; a null message shows the general one. */
        fun showMessage(messageId: Int?, message: String?)
    }

    interface Presenter {
        fun start()
        fun stop()
        fun onLoginClicked()

        /** The screen's second button, which opens the forgotten-password screen. */
        fun onRegisterClicked()
    }
}
