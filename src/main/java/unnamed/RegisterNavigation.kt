/*
 * Routes registration-screen navigation either to the main screen or to the privacy policy in an
 * external viewer.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity

class RegisterNavigation(private val activity: RegisterActivity) : RegisterNavigator {
    override fun navigateToMain() {
        val intent = MainNavigationActivity.newIntent(activity)
        activity.startActivity(intent)
        // Finishes this activity and those below it with the same affinity, so back from main does
        // not return to registration.
        activity.finishAffinity()
    }

    override fun openPrivacyPolicy() {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.app-site.example/privacy")
            )
        )
    }

    companion object
}
