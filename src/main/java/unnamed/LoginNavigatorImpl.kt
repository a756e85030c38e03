/*
 * Handles navigation away from the login activity. It either opens the main screen and closes the
 * login flow, or opens the forgot-password screen on top of login.
 */
package unnamed

import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity

class LoginNavigatorImpl(private val activity: LoginActivity) : LoginNavigator {

    override fun openMainScreen() {
        activity.startActivity(MainNavigationActivity.newIntent(activity))
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so Back from the main screen does not return to login.
        activity.finishAffinity()
    }

    override fun openForgotPassword() {
        ForgotPasswordActivity.createIntent(activity).apply { activity.startActivity(this) }
    }
}
