package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.city.AddCityActivity

/**
 * Where the Home tiles and menu lead from the main screen.
 */
class HomeNavigator(private val activity: Activity) : DashboardNavigator {
    override fun openScanning() {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_scan
    }

    override fun openAddCity() {
        activity.startActivity(AddCityActivity.createIntent(activity))
    }

    override fun openUpgradeAccount() {
        activity.startActivity(RegisterActivity.createIntent(activity, true))
    }

    /** After logout nothing of the signed-in app stays behind the login screen. */
    override fun openLogin() {
        activity.startActivity(LoginActivity.createIntent(activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
