/*
 * Starts LoginActivity, then finishAffinity closes the reset screen and the activities below it
 * with the same affinity, so Back cannot return to them.
 */
package unnamed

import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity

class ResetPasswordNavigator(private val activity: ResetPasswordActivity) : IResetPasswordNavigator {
    override fun navigateToLogin() {
        activity.startActivity(LoginActivity.createIntent(activity))
        activity.finishAffinity()
    }
}
