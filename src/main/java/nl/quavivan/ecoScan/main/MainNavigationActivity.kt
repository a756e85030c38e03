/*
 * Hosts the bottom-navigation screens and, when opened through a link whose path contains
 * validate-barcode, jumps straight to the scan destination with the bottom bar hidden. The
 * Launcher builds its start intents, with or without that link as intent data.
 */
package nl.quavivan.ecoScan.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.quavivan.ecoScan.R
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import unnamed.ScanFragmentArgs

class MainNavigationActivity : BaseMainActivity() {

    companion object Launcher {
        fun newIntentWithUri(activity: Activity, uri: Uri): Intent {
            val intent = Intent(activity, MainNavigationActivity::class.java)
            intent.data = uri

            return intent
        }

        fun newIntent(activity: Activity): Intent = Intent(activity, MainNavigationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        // The four destinations are top-level, so none shows an Up arrow; no drawer is set, and
        // the fallback returning false leaves an unhandled Up press unconsumed.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home, R.id.navigation_scan, R.id.navigation_shop, R.id.navigation_info
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // setDisplayOptions replaces every display flag, so only the logo and home area stay
        // enabled and the title flag is cleared.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_SHOW_HOME)
        supportActionBar?.setLogo(R.drawable.ecoscan_logo_tekst)

        val uri = this.intent?.data
        if (uri != null && uri.path?.contains("validate-barcode") == true) {
            navView.visibility = View.GONE

            // The whole URI string, not only its path, is passed as the scan destination's
            // argument.
            val bundle = ScanFragmentArgs(
                uri.toString()
            ).toBundle()
            navController.navigate(R.id.navigation_scan, bundle)
        }
    }

    override fun getContentType() = "Main"

}
