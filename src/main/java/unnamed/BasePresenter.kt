package unnamed

/**
 * Start-up steps run side by side, the backend's availability check among them; each shows the
 * progress when it begins and hides it when it ends, and navigation waits until none is loading.
 */
abstract class BasePresenter(
    private val view: SplashView,
    private val navigator: StartupNavigator,
    private val backendAvailabilityCheck: SyncCityInfo
) : SplashPresenter {
    private var loadingSteps = 0

    override fun onStart() {
        showLoading()
        backendAvailabilityCheck().observe(view) { offlineMessage ->
            if (offlineMessage == null) {
                hideLoading()
                continueStartup()
            } else {
                view.showMessage(offlineMessage) { navigator.closeApp() }
            }
        }
    }

    override fun onStop() = Unit

    protected fun showLoading() {
        loadingSteps++
        view.showProgress()
    }

    protected fun hideLoading() {
        loadingSteps--
    }

    protected fun continueStartup() {
        if (loadingSteps == 0) navigateOnStartup()
    }

    protected abstract fun navigateOnStartup()
}
