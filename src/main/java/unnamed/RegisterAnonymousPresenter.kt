/*
 * Starts an anonymous registration when the screen starts and passes each result to the view:
 * progress while it runs, the error when it fails, and the add-city screen when it succeeds.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

/**
 * Registers this device without an account as soon as the screen starts.
 */
class RegisterAnonymousPresenter(
    private val view: RegisterAnonymousContract,
    private val navigator: RegisterAnonymousNavigator,
    private val registerAnonymous: RegisterAnonymousUseCase
) {
    fun start() {
        // Each call to start begins another registration with its own observer.
        registerAnonymous().observe(view) {
            when (it.status) {
                Result.ResultStatus.LOADING -> view.showLoading()
                Result.ResultStatus.SUCCESS -> navigator.navigateToAddCity()
                Result.ResultStatus.ERROR -> view.showError(it.errorCode, it.message)
            }
        }
    }

    fun stop() = Unit
}
