package nl.quavivan.ecoScan.views.authentication.registeranonymous

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.BaseView
import unnamed.Components

/**
 * Injects RegisterAnonymousActivity from the object graph before its onCreate.
 */
abstract class BaseRegisterAnonymousActivity : AbstractMenuActivity() {
    /** The screen as its presenter sees it. */
    abstract fun getViewContract(): BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectRegisterAnonymous(this as RegisterAnonymousActivity)
        super.onCreate(savedInstanceState)
    }
}
