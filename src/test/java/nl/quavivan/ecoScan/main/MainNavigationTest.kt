/*
 * Registers and saves an anonymous user, opens MainNavigationActivity, then selects four bottom
 * navigation items in turn. After each one it finds the fragment now shown by the navigation host
 * and checks its class, that it is visible, and the action bar's display flags.
 */
package nl.quavivan.ecoScan.main

import android.os.Looper
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.home.HomeFragment
import nl.quavivan.ecoScan.info.InfoFragment
import nl.quavivan.ecoScan.scan.ScanFragment
import nl.quavivan.ecoScan.shop.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.TestServer

/** Job 16: the bottom navigation moves between Home, Scan, Shop and Info, with the action bar as the activity sets it. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    @Test
    fun eachBottomNavigationItemShowsItsFragment() {
        val context = RuntimeEnvironment.getApplication()
        val user = runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! }
        LocalAccountDataRepository(context).saveUser(user)
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)

        listOf(
            R.id.navigation_scan to ScanFragment::class.java,
            R.id.navigation_shop to ShopFragment::class.java,
            R.id.navigation_info to InfoFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        ).forEach { (item, screen) ->
            navView.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            // The nav host's child fragment manager holds the destinations, and its primary
            // navigation fragment is the one currently shown.
            val shown: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment
            // Home is listed last, so the loop moves away from the start screen before returning
            // to it.
            assertTrue("$screen for $item, got $shown", screen.isInstance(shown) && shown!!.isVisible)
            // The action bar shows the logo (no title) and, on these top-level screens, no Up arrow.
            val options = ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_SHOW_HOME
            // Masking with all four flags keeps only those bits, so USE_LOGO and SHOW_HOME must be
            // set and SHOW_TITLE and HOME_AS_UP clear, while every other flag is ignored.
            assertEquals(options, activity.supportActionBar!!.displayOptions and (options or ActionBar.DISPLAY_SHOW_TITLE or ActionBar.DISPLAY_HOME_AS_UP))
        }
    }
}
