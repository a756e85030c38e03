package nl.quavivan.ecoScan.views.authentication.resetpassword

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.BaseView
import unnamed.Components

/**
 * Injects ResetPasswordActivity from the object graph before its onCreate.
 */
abstract class BaseResetPasswordActivity : AbstractMenuActivity() {
    /** The screen as its presenter sees it. */
    abstract fun getViewContract(): BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectResetPassword(this as ResetPasswordActivity)
        super.onCreate(savedInstanceState)
    }
}
