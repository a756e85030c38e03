package unnamed

/**
 * Photos for a barcode are limited: allowed while fewer were validated than the limit that
 * ValidateImage sets, and the first always is. A photo without a barcode is always allowed.
 */
class IsAllowedToValidate(private val userScanDataRepository: UserScanDataRepository) {
    operator fun invoke(barcode: String?): Boolean =
        barcode == null || userScanDataRepository.scanCount < maxOf(1, userScanDataRepository.limit)
}
