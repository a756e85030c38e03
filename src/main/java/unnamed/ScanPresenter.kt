package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * The scanner: camera permission, barcodes and photos handed on to the product screen, the scan
 * credits left for photo recognition, and the banner. A barcode link stored as the screen's text
 * is opened as a QR code once the screen starts.
 */
class ScanPresenter(
    private val view: ScanScreen,
    private val navigator: ScanScreenNavigator,
    private val productInfoChecker: ProductInfoChecker,
    private val purchaseHelper: PurchaseHelper,
    private val saveScanImage: SaveScanImage,
    private val scanStatisticsHelper: ScanStatisticsHelper
) : BarcodeScanListener {

    /** The screen is shown: the banner unless something was bought, then the camera, or ask for its permission. */
    override fun onScreenShown() {
        view.setTotalCredits(productInfoChecker.getCredits())
        if (purchaseHelper.hasPurchased()) view.hideAd() else view.loadAd()
        val link = view.getScanLink()
        if (link != null) {
            view.setScanLink(null)
            navigator.showScanResult(link, BarcodeFormat.QR)
        } else if (view.hasCameraPermission()) {
            startCamera()
        } else {
            view.requestCameraPermission()
        }
    }

    /** The screen is hidden. */
    override fun onScreenHidden() = view.closeCamera()

    /** The camera permission was granted. */
    override fun onCameraPermissionGranted() = startCamera()

    /** The camera permission was refused; the dialog leads to the settings when it cannot be asked again. */
    override fun onCameraPermissionDenied(permanently: Boolean) {
        if (permanently) view.showPermissionDeniedDialog()
    }

    /** The permission dialog was confirmed. */
    override fun onPermissionDialogConfirmed() = navigator.openAppSettings()

    /** Take the photo. */
    override fun onTakePhotoClicked() = view.takePhoto()

    /** Back to the live camera after a reset, a failed capture or a photo without objects. */
    override fun onBackToCamera(message: String?) = startCamera()

    override fun onBarcodeScanned(code: String, format: BarcodeFormat) = navigator.showScanResult(code, format)

    /** The cropped photo: kept for the product screen, and counted as a recognition scan. */
    override fun onPhotoCropped(data: ByteArray, format: String?, orientation: Int) {
        saveScanImage.save(data)
        scanStatisticsHelper.countScan(format)
        navigator.showImageResult(format)
    }

    private fun startCamera() {
        view.showCameraPreview()
        view.setConfig(view.getConfig())
    }
}
