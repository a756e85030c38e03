/*
 * Starts the reset-password screen from the forgot-password activity it was built with, using that
 * screen's own intent factory.
 */
package unnamed

import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity

class ForgotPasswordNavigatorImpl(private val activity: ForgotPasswordActivity) : ForgotPasswordNavigator {
    override fun openResetPassword() {
        activity.startActivity(ResetPasswordActivity.createIntent(activity))
    }
}
