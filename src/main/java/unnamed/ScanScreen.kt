package unnamed

/**
 * Screen operations; the progress display is toggled by the showProgress and hideProgress pair.
 */
interface ScanScreen {
    fun onStart2()
    fun setConfig(config: ScanMode)
    fun getConfig(): ScanMode
    fun setPosition(position: Int)
    fun setTitle(title: String?)
    fun setMessage(message: String?)
    fun getText(): String?
    fun navigateBack()
    fun navigateHome()
    fun dismiss()
    fun clearInput()
    fun showProgress()
    fun hideProgress()
    fun isEnabled(): Boolean
    fun showError()
}
