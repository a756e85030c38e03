package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo

/**
 * The Home screen: the user's scan statistics, and the push prompt while push is off.
 */
interface HomeView {
    fun lifecycleOwner(): LifecycleOwner
    fun showLoading()
    fun showError(errorText: String?)
    fun showStatistics(statistics: List<ScanStatisticsCategoryInfo>)
    fun registerPushToken()
}
