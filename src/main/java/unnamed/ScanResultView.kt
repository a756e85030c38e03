package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

interface ScanResultView {

    fun showScanResult(value: String, format: BarcodeFormat)

    fun showMessage(message: String?)

    /**
     * Removes the displayed result; showMessage and showScanResult set it instead.
     */
    fun clearResult()
}
