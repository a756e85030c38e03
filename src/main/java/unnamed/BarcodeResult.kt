package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * A barcode read from a camera frame: its text and format.
 */
data class BarcodeResult(val value: String, val format: BarcodeFormat)
