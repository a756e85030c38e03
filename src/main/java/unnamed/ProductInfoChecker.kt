package unnamed

/**
 * Whether a photo may still be sent for recognition: fewer scans used than the device's limit.
 */
class ProductInfoChecker(private val userScanDataRepository: UserScanDataRepository) {
    fun canRecognise(): Boolean = userScanDataRepository.scanCount < userScanDataRepository.limit
}
