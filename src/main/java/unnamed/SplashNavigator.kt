package unnamed

import android.content.Intent
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.splash.SplashActivity
import nl.quavivan.ecoScan.views.start.StartActivity

/**
 * Leaves the splash for good: the main screen for a signed-in user, onboarding for a new user or
 * one whose device was signed out; the offline message's OK closes the app.
 */
class SplashNavigator(private val activity: SplashActivity) : StartupNavigator {
    override fun openMainScreen() = open(MainNavigationActivity.newIntent(activity))

    override fun openOnboardingAfterSignOut() = open(StartActivity.createIntent(activity))

    override fun openOnboarding() = open(StartActivity.createIntent(activity))

    override fun closeApp() = activity.finish()

    private fun open(intent: Intent) {
        activity.startActivity(intent)
        activity.finish()
    }
}
