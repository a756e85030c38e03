package nl.quavivan.ecoScan.main

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.Components

/**
 * Injects MainActivity from the object graph before its onCreate.
 */
abstract class BaseMainActivity : AbstractMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectMainNavigation(this as MainNavigationActivity)
        super.onCreate(savedInstanceState)
    }
}
