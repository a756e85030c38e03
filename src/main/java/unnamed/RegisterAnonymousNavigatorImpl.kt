package unnamed

import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import nl.quavivan.ecoScan.views.city.AddCityActivity

class RegisterAnonymousNavigatorImpl(private val activity: RegisterAnonymousActivity) : RegisterAnonymousNavigator {
    /**
     * Adding the city opens over the main screen, where saving or skipping it leads; registration
     * runs when its screen starts, so it is not returned to.
     */
    override fun navigateToAddCity() {
        activity.startActivities(arrayOf(MainNavigationActivity.newIntent(activity), AddCityActivity.createIntent(activity)))
        activity.finishAffinity()
    }
}
