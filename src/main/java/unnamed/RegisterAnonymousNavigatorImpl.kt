package unnamed

import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import nl.quavivan.ecoScan.views.city.AddCityActivity

class RegisterAnonymousNavigatorImpl(private val activity: RegisterAnonymousActivity) : RegisterAnonymousNavigator {
    override fun navigateToAddCity() {
        activity.startActivity(AddCityActivity.createIntent(activity))
        // Registration runs when the screen starts, so it must not be returned to.
        activity.finishAffinity()
    }
}
