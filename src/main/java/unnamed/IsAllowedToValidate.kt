package unnamed

/**
 * Photos for a barcode are limited: allowed while fewer scans than the limit are saved
 * (ValidateImage sets the limit and saves each one). A photo without a barcode is always allowed.
 */
class IsAllowedToValidate(private val userScanDataRepository: UserScanDataRepository) {
    operator fun invoke(barcode: String?): Boolean =
        barcode == null || userScanDataRepository.scanCount < userScanDataRepository.limit
}
