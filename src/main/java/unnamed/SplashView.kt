package unnamed

interface SplashView : BaseView {
    /**
     * Shows [message] with an OK button that runs [onClick].
     */
    fun showMessage(message: String, onClick: () -> Unit)

    fun showProgress()
}
