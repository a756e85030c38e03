package unnamed

/**
 * Counts a photo sent for recognition against the device's scan credits.
 */
class ScanStatisticsHelper(private val userScanDataRepository: ProductDataStore) {
    fun countScan(requestId: String?) = userScanDataRepository.countPictureScan()
}
