package nl.quavivan.ecoScan.views.activities

import android.os.Bundle
import unnamed.Components

/**
 * Injects InfoActivity from the object graph before its onCreate.
 */
abstract class BaseInfoActivity : AbstractMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectInfoActivity(this as InfoActivity)
        super.onCreate(savedInstanceState)
    }
}
