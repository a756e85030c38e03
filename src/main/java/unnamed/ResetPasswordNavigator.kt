package unnamed

import android.app.Activity
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity

class ResetPasswordNavigator(private val activity: ResetPasswordActivity) : IResetPasswordNavigator {
    override fun navigateToLogin() {
        val launchingActivity: Activity = activity
        launchingActivity.startActivity(LoginActivity.createIntent(launchingActivity))
        // Also finishes the activities below this one in its task, so Back cannot return here.
        activity.finishAffinity()
    }
}
