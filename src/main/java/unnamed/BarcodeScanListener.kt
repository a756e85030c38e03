package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * Scanner callbacks; onBarcodeScanned delivers the decoded text together with its detected format.
 */
interface BarcodeScanListener {
    fun onScanStart()
    fun onScanStop()
    fun onScanPause()
    fun onPreviewFrame(data: ByteArray, format: String?, orientation: Int)
    fun onCancel()
    fun onMessage(message: String?)
    fun onTorchToggled(enabled: Boolean)
    fun onCameraReady()
    fun onBarcodeScanned(code: String, format: BarcodeFormat)
}
