package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

interface ScanScreenNavigator {

    fun showScanResult(value: String, format: BarcodeFormat)

    fun showImageResult(message: String?)

    /**
     * Opens the system details screen of this app, where the camera permission can be granted.
     */
    fun openAppSettings()
}
