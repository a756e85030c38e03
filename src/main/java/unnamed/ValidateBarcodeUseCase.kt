/*
 * Validates a barcode through the advices repository in backgroundData and returns the
 * ValidationResult wrapped in Result LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget

class ValidateBarcodeUseCase(private val advicesRepository: AdvicesRepository) {
    operator fun invoke(
        barcode: String,
        format: BarcodeFormat,
        recognitionType: String,
        returnType: ScanTarget
    ): LiveData<Result<ValidationResult>> = backgroundData {
        // All four arguments go to the repository unchanged.
        advicesRepository.validateBarcode(barcode, format, recognitionType, returnType)
    }
}
