package nl.quavivan.ecoScan.views.authentication.forgotpassword

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.Components
import unnamed.ForgotPasswordView

/**
 * Injects ForgotPasswordActivity from the object graph before its onCreate.
 */
abstract class BaseForgotPasswordActivity : AbstractMenuActivity() {
    /** The screen as its presenter sees it. */
    abstract val view: ForgotPasswordView

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectForgotPassword(this as ForgotPasswordActivity)
        super.onCreate(savedInstanceState)
    }
}
