package unnamed

/**
 * The scan credits left for photo recognition, shown on the scanner: the credits bought or earned
 * less the picture scans taken.
 */
class ProductInfoChecker(private val userScanDataRepository: ProductDataStore) {
    fun getCredits(): Int = maxOf(0, userScanDataRepository.credits - userScanDataRepository.pictureScans)
}
