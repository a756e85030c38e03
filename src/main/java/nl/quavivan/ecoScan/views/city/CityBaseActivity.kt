package nl.quavivan.ecoScan.views.city

import android.os.Bundle
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.Components

/**
 * Injects CityBaseActivity from the object graph before its onCreate.
 */
abstract class CityBaseActivity : AbstractMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectAddCityActivity(this as AddCityActivity)
        super.onCreate(savedInstanceState)
    }
}
