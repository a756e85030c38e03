package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * The scanner: camera permission, barcodes and photos handed on to the product screen, the scan
 * credits left for photo recognition, and the banner. A barcode link stored as the screen's text
 * is opened as a QR code once the screen starts.
 */
class ScanPresenter(
    private val view: ScanScreen,
    private val navigator: ScanResultView,
    private val productInfoChecker: ProductInfoChecker,
    private val purchaseHelper: PurchaseHelper,
    private val saveScanImage: SaveScanImage,
    private val scanStatisticsHelper: ScanStatisticsHelper
) : BarcodeScanListener {

    /** The screen is shown: the banner unless something was bought, then the camera, or ask for its permission. */
    override fun onScanStop() {
        view.setPosition(productInfoChecker.getCredits())
        if (purchaseHelper.hasPurchased()) view.showError() else view.onStart2()
        val link = view.getText()
        if (link != null) {
            view.setMessage(null)
            navigator.showScanResult(link, BarcodeFormat.QR)
        } else if (view.isEnabled()) {
            startCamera()
        } else {
            view.hideProgress()
        }
    }

    /** The screen is hidden. */
    override fun onScanStart() = view.navigateHome()

    /** The camera permission was granted. */
    override fun onScanPause() = startCamera()

    /** The camera permission was refused; the dialog leads to the settings when it cannot be asked again. */
    override fun onTorchToggled(enabled: Boolean) {
        if (enabled) view.clearInput()
    }

    /** The permission dialog was confirmed. */
    override fun onCameraReady() = navigator.clearResult()

    /** Take the photo. */
    override fun onCancel() = view.navigateBack()

    /** Back to the live camera after a reset, a failed capture or a photo without objects. */
    override fun onMessage(message: String?) = startCamera()

    override fun onBarcodeScanned(code: String, format: BarcodeFormat) = navigator.showScanResult(code, format)

    /** The cropped photo: kept for the product screen, and counted as a recognition scan. */
    override fun onPreviewFrame(data: ByteArray, format: String?, orientation: Int) {
        saveScanImage.save(data)
        scanStatisticsHelper.countScan(format)
        navigator.showMessage(format)
    }

    private fun startCamera() {
        view.showProgress()
        view.setConfig(view.getConfig())
    }
}
