package unnamed

interface RegisterAnonymousContract : BaseView {
    fun showLoading()

    /**
     * A null message shows the general error.
     */
    fun showError(code: Int?, message: String?)
}
