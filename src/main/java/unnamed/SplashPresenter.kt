/*
 * Start and stop hooks that the splash screen calls on its presenter.
 */
package unnamed

interface SplashPresenter {
    fun onStart()
    fun onStop()
}
