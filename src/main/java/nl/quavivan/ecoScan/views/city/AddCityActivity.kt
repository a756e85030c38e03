/*
 * Hosts the add-city flow in a navigation host fragment and links the action bar to its navigation
 * controller. It then puts the logo in the action bar.
 */
package nl.quavivan.ecoScan.views.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import nl.quavivan.ecoScan.R

/**
 * Activity for adding a city
 */
class AddCityActivity : CityBaseActivity() {

    /**
     * Creates intents to start the AddCityActivity
     */
    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, AddCityActivity::class.java)
        }
    }

    /**
     * Creates the toolbar view, navigation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_city)
        val navController = findNavController(R.id.nav_host_fragment)

        // navigation_city_start is the only top-level destination, so only that screen shows no Up
        // arrow.
        val appBarConfiguration = AppBarConfiguration(setOf(
            R.id.navigation_city_start))

        setupActionBarWithNavController(navController, appBarConfiguration)

        // With a single argument, setDisplayOptions replaces every display flag, so only the logo
        // and home options stay set after the navigation setup above.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_SHOW_HOME)
        supportActionBar?.setLogo(R.drawable.ecoscan_logo_tekst)
    }

    override fun getContentType() = "Add_city"
}
