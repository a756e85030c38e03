package unnamed

import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * An accepted barcode: its text and format.
 */
data class BarcodeResult(val value: String, val format: BarcodeFormat)
