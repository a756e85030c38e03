/*
 * Use case that validates a photo through the advices repository. When a barcode is given, it
 * records the validated result as a user scan. The repository changes at the top run at once on
 * the calling thread, before the returned LiveData exists. Validation and saving run inside the
 * backgroundData block.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget

class ValidateImage(
    private val advicesRepository: AdvicesRepository,
    private val userScanDataRepository: UserScanDataRepository
) {

    operator fun invoke(
        image: ByteArray,
        barcode: String?,
        recognitionType: String,
        returnType: ScanTarget
    ): LiveData<Result<ValidationResult>> {

        // Without a barcode, stored scans are cleared; with one, the limit is set to 1 before
        // validation starts.
        when (barcode) {
            null -> userScanDataRepository.clearScans()
            else -> userScanDataRepository.limit = 1
        }

        return backgroundData {
            // A null barcode is passed through unchanged; a validated photo for a barcode counts
            // against the limit (IsAllowedToValidate).
            advicesRepository.validateImage(image, barcode, recognitionType, returnType).also {
                val result = it.data
                if (barcode != null && result != null) {
                    // The input barcode is stored with the result's barcode as productId, an empty
                    // slug when title is null, no points, and recognitionType as brandType.
                    userScanDataRepository.saveScan(barcode, result.barcode, result.title.orEmpty(), null, recognitionType)
                }
            }
        }
    }

    companion object
}
