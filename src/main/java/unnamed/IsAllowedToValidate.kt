package unnamed

/**
 * Photos for a barcode are limited: allowed while fewer were validated than the limit that
 * ValidateImage sets, and the first always is. A photo without a barcode is allowed while the
 * picture scans taken, this one included, stay within the credits bought or earned.
 */
class IsAllowedToValidate(private val userScanDataRepository: ProductDataStore) {
    operator fun invoke(barcode: String?): Boolean = when (barcode) {
        null -> userScanDataRepository.pictureScans <= userScanDataRepository.credits
        else -> userScanDataRepository.scanCount < maxOf(1, userScanDataRepository.limit)
    }
}
