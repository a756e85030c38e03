/*
 * Callbacks a barcode scanning screen reports: visibility changes, camera permission outcomes,
 * photo capture and cropping, and decoded barcodes.
 */
package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

interface BarcodeScanListener {
    fun onScreenHidden()
    fun onScreenShown()
    fun onCameraPermissionGranted()
    /**
     * Delivers the cropped image as raw bytes with a nullable format name and an integer
     * orientation.
     */
    fun onPhotoCropped(data: ByteArray, format: String?, orientation: Int)
    fun onTakePhotoClicked()
    fun onBackToCamera(message: String?)
    fun onCameraPermissionDenied(permanently: Boolean)
    fun onPermissionDialogConfirmed()
    fun onBarcodeScanned(code: String, format: BarcodeFormat)
}
