package unnamed

/**
 * Implementers must provide all four callbacks; none has a default.
 */
interface ViewCallbacks {
    fun onShow()
    fun onHide()
    fun onRefresh()
    fun onDismiss()
}
