package unnamed

/**
 * Counts a photo sent for recognition against the device's scan limit.
 */
class ScanStatisticsHelper(private val userScanDataRepository: UserScanDataRepository) {
    fun countScan(requestId: String?) =
        userScanDataRepository.saveScan(requestId.orEmpty(), "", "", null, ScanMode.OBJECTS.name)
}
