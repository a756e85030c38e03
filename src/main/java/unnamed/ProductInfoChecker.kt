package unnamed

/**
 * The scan credits left for photo recognition, shown on the scanner: the limit less the scans used.
 */
class ProductInfoChecker(private val userScanDataRepository: UserScanDataRepository) {
    fun getCredits(): Int = maxOf(0, userScanDataRepository.limit - userScanDataRepository.scanCount)
}
