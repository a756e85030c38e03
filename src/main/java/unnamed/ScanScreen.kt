package unnamed

/**
 * The scanner screen as its presenter drives it: camera, camera permission, scan link, credits and ad.
 */
interface ScanScreen {
    fun loadAd()
    fun setConfig(config: ScanMode)
    fun getConfig(): ScanMode
    fun setTotalCredits(totalCredits: Int)
    fun setTitle(title: String?)
    fun setScanLink(link: String?)
    fun getScanLink(): String?
    fun takePhoto()
    fun closeCamera()
    fun dismiss()
    fun showPermissionDeniedDialog()
    fun showCameraPreview()
    fun requestCameraPermission()
    fun hasCameraPermission(): Boolean
    fun hideAd()
}
