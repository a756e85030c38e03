/*
 * Both validation calls take recognitionType and scanTarget and yield a ValidationResult inside
 * Result. validateImage sends image bytes with an optional barcode, and validateBarcode sends a
 * barcode with its format. improveProduct sends an email and a message for uniqueId.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget

/**
 * Validation of a scan by the backend's recognition, and feedback on a wrong result.
 */
interface AdvicesRepository {
    suspend fun validateImage(
        imageBytes: ByteArray,
        barcode: String?,
        recognitionType: String,
        scanTarget: ScanTarget
    ): Result<ValidationResult>

    suspend fun validateBarcode(
        barcode: String,
        format: BarcodeFormat,
        recognitionType: String,
        scanTarget: ScanTarget
    ): Result<ValidationResult>

    suspend fun improveProduct(scanMode: ScanMode, uniqueId: String, email: String, message: String): Result<Boolean>
}
