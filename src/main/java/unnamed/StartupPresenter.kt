/*
 * Drives the splash screen. On start it observes a startup sync and an authentication check
 * together, tying both to the view's lifecycle. Each one shows loading, and each calls
 * continueStartup on its own once it settles. A signed-out device instead goes to onboarding
 * through a separate path. navigateOnStartup then chooses between the main screen and onboarding.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

class StartupPresenter(
        private val syncAtStartup: SyncAtStartup,
        private val view: SplashView,
        private val navigator: StartupNavigator,
        private val checkAuthenticationUserDevice : CheckAuthenticationUserDevice,
        private val hasFinishedOnboarding: CheckOnboardingCompleted,
        private val hasUserInfo: GetAccountStatus,
        backendAvailabilityCheck : SyncCityInfo
) : BasePresenter(view, navigator, backendAvailabilityCheck) {

    private fun observeAuthenticationState() {
        showLoading()
        checkAuthenticationUserDevice().observe(
            view
        ) { result: Result<Boolean> -> handleAuthenticationResult(result) }
    }

    private fun handleAuthenticationResult(result: Result<Boolean>) {
        // Because && binds before ||, this means success with true, or any error. A failed check
        // still lets startup continue.
        if ((result.status == Result.ResultStatus.SUCCESS) && result.data == true || result.status == Result.ResultStatus.ERROR ) {
            hideLoading()
            continueStartup()
        } else if (result.status == Result.ResultStatus.SUCCESS && result.data == false) {
            // Loading is not hidden on this path. Other statuses, such as in-progress ones, fall
            // through with no action.
            navigator.openOnboardingAfterSignOut()
        }
    }

    private fun observeSyncState() {
        showLoading()
        syncAtStartup.execute().observe(
            view
        ) { result -> handleSyncResult(result) }
    }

    private fun handleSyncResult(result: Result<*>) {
        // Only success or error ends the wait. Any data carried by the result is ignored.
        if (result.status in arrayOf(Result.ResultStatus.SUCCESS, Result.ResultStatus.ERROR)) {
            hideLoading()
            continueStartup()
        }
    }

    override fun onStart() {
        // The base presenter starts first. Sync observation is then registered before
        // authentication.
        super.onStart()
        observeSyncState()
        observeAuthenticationState()
    }

    override fun navigateOnStartup() {
        AppLogger.debug("TESTTTT1")
        // The main screen when onboarding is finished and user info exists, otherwise onboarding
        if(hasFinishedOnboarding() && hasUserInfo.execute()) {
            AppLogger.debug("TESTTTT2")
            navigator.openMainScreen()
        }
        else {
            AppLogger.debug("TESTTTT3")
            navigator.openOnboarding()
        }
    }
}
