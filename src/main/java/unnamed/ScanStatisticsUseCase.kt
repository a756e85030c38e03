/*
 * Loads per-category scan statistics from the repository and keeps the last successful list in
 * memory for later calls.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.Status.SUCCESS

class ScanStatisticsUseCase(private val scanInfoRepository: ScanRepository) {

    /**
     * Stays null until a successful load, and a failed reload keeps the previous list.
     */
    private var scanStatistics: List<ScanStatisticsCategoryInfo>? = null

    fun loadStatistics(forceReload: Boolean): LiveData<Result<List<ScanStatisticsCategoryInfo>>> = backgroundData {
        // The cached statistics are reused unless a reload is forced or nothing is cached yet
        if (forceReload || scanStatistics?.isEmpty() != false) {
            // An empty cached list counts as uncached, so a successful empty result causes a fetch
            // on every call.
            val statisticsResult = scanInfoRepository.getUserStatistics()
            if (statisticsResult.status == SUCCESS) {
                scanStatistics = statisticsResult.data
            }
            return@backgroundData statisticsResult
        } else {
            return@backgroundData Result.success(scanStatistics ?: emptyList())
        }
    }

}
