package nl.quavivan.ecoScan.views.authentication.register

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.BaseView
import unnamed.Components

/**
 * Injects RegisterActivity from the object graph before its onCreate.
 */
abstract class BaseRegisterActivity : AbstractMenuActivity() {
    /** The screen as its presenter sees it. */
    abstract fun getView(): BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectRegister(this as RegisterActivity)
        super.onCreate(savedInstanceState)
    }
}
