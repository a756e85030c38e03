package unnamed

interface RegisterContract {

    interface View : BaseView {
        fun getFirstName(): String
        fun getLastName(): String
        fun getEmail(): String
        fun getPassword(): String

        /** True when an anonymous account is being upgraded rather than a new one registered. */
        fun isUpgradingAccount(): Boolean

        fun clearErrors()
        fun showEmailError()
        fun showPasswordError()

        /** Shows the progress, disables the register button and clears the field errors. */
        fun showLoading()

        /** Hides the progress and enables the register button again. */
        fun hideLoading()

        /** Shows the register error; a null message shows the general one. */
        fun showMessage(messageId: Int?, message: String?)
    }

    interface Presenter {
        fun start()
        fun stop()
        fun onRegisterClicked()
        fun onPrivacyPolicyClicked()
    }
}
