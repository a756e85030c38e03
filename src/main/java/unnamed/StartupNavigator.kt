/*
 * Where start-up leads: main screen, onboarding, or closing the app.
 */
package unnamed

interface StartupNavigator {
    fun openMainScreen()
    fun openOnboardingAfterSignOut()
    fun openOnboarding()
    fun closeApp()
}
