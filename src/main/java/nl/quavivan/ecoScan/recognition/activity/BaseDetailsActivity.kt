package nl.quavivan.ecoScan.recognition.activity

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.Components

/**
 * Injects DetailsActivity from the object graph before its onCreate.
 */
abstract class BaseDetailsActivity : AbstractMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectDetailsActivity(this as DetailsActivity)
        super.onCreate(savedInstanceState)
    }
}
