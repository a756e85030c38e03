/*
 * Drives the home dashboard. Load and refresh ask the statistics use case for data, observe the
 * returned result against the view's lifecycle, and route each status to the view. Navigation
 * clicks go straight to the navigator, and logout runs the logout use case before opening login.
 */
package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.ResultStatus

class DashboardPresenter(
    private val view: HomeView,
    private val navigator: DashboardNavigator,
    private val hasAskedForPushNotifications: PushNotificationChecker,
    private val getUserScanStatistics: ScanStatisticsUseCase,
    private val logoutUser: LogoutUser
) : ScanStatisticsPresenter {

    private fun loadStatistics(reload: Boolean) {
        getUserScanStatistics.loadStatistics(reload)
            .observe(view.lifecycleOwner(), ::onStatisticsLoaded)
    }

    private fun onStatisticsLoaded(result: Result<List<ScanStatisticsCategoryInfo>>) = handleStatistics(result)
    private fun handleStatistics(result: Result<List<ScanStatisticsCategoryInfo>>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // A success without data ends here silently and skips the push check.
                val categories = result.data ?: return
                view.showStatistics(categories)

                // The push token is registered only after statistics load successfully and push is
                // not yet enabled.
                if (!hasAskedForPushNotifications.isPushEnabled()) {
                    view.registerPushToken()
                }
            }
            ResultStatus.ERROR -> view.showError(result.message)
            ResultStatus.LOADING -> view.showLoading()
            else -> {} // no-op
        }
    }

    override fun load() {
        loadStatistics(reload = false)
    }

    override fun refresh() {
        loadStatistics(reload = true)
    }

    override fun onAddCityClicked() {
        navigator.openAddCity()
    }

    override fun onGoToScanClicked() {
        navigator.openScanning()
    }

    override fun onUpgradeAccountClicked() {
        navigator.openUpgradeAccount()
    }

    /**
     * The logout use case is started before the login screen is opened.
     */
    override fun logout() {
        logoutUser.execute()
        navigator.openLogin()
    }

    override fun detach() {
        // no-op
    }
}
