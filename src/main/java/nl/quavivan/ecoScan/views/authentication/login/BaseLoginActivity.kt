package nl.quavivan.ecoScan.views.authentication.login

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.BaseView
import unnamed.Components

/**
 * Injects LoginActivity from the object graph before its onCreate.
 */
abstract class BaseLoginActivity : AbstractMenuActivity() {
    /** The screen as its presenter sees it. */
    abstract fun getView(): BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectLogin(this as LoginActivity)
        super.onCreate(savedInstanceState)
    }
}
