package unnamed

interface RegisterContract {

    /**
     * The names are the screen's own; each comment says what the method does.
     */
    interface View : BaseView {
        fun getFirstName(): String

        /** The last name. */
        fun getHint(): String

        /** The e-mail address. */
        fun getSubtitle(): String

        /** The password. */
        fun getLabel(): String

        /** True when an anonymous account is being upgraded rather than a new one registered. */
        fun isEnabled(): Boolean

        /** Clears the field errors. */
        fun dismiss()

        /** Shows the e-mail error. */
        fun show()

        /** Shows the password error. */
        fun refresh()

        /** Shows the progress and disables the register button. */
        fun reset()

        /** Hides the progress and enables the register button again. */
        fun clear()

        /** Shows the register error; a null message shows the general one. */
        fun showMessage(messageId: Int?, message: String?)
    }

    interface Presenter {
        fun start()
        fun stop()
        fun onRegisterClicked()

        /** The screen's second button, which opens the privacy policy. */
        fun onLoginClicked()
    }
}
