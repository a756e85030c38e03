/*
 * Asks the scan repository to sync the user's scans.
 */
package unnamed

class SyncUserData(private val userScanDataRepository: UserScanDataRepository) {
    fun update() = userScanDataRepository.syncScans()
}
