/*
 * Checks the scanner's options menu and its banner. The scan credits stored before opening show in
 * the menu title, and clicking that item opens the shop. The banner shows its placeholder unless a
 * purchase was saved before the scanner opened. Each test opens the scanner with no camera
 * picture, so nothing is scanned.
 */
package nl.quavivan.ecoScan.scan

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdView
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.scan.ScanFlow.idle
import nl.quavivan.ecoScan.scan.ScanFlow.openScanner
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.shop.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalPurchaseDataRepository
import unnamed.ProductDataStore

@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    /** Job 28: the scanner's menu shows the scan credits left and opens the shop. */
    @Test
    fun menuShowsCreditsLeftAndOpensTheShop() {
        // Credits are stored before openScanner, so the menu built when the activity starts shows
        // 3.
        ProductDataStore(RuntimeEnvironment.getApplication()).credits = 3
        val activity = openScanner(null)
        val item = shadowOf(activity).optionsMenu.findItem(R.id.menu_total_scans)
        assertEquals("Scans left: 3", item.title.toString())
        assertTrue(item.isVisible)

        // The click goes through the activity's menu handling, and idling lets the navigation run
        // before the shown fragment is checked.
        shadowOf(activity).clickMenuItem(R.id.menu_total_scans)
        idle()
        assertTrue(shown(activity) is ShopFragment)
    }

    /** Job 32: the scanner shows the banner ad placeholder. */
    @Test
    fun scannerShowsTheBanner() {
        val activity = openScanner(null)
        val banner = shown(activity)!!.requireView().findViewById<AdView>(R.id.ad_view)
        // With no purchase saved, the banner is visible and its first child carries the
        // placeholder text.
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text.toString())
    }

    /** Job 32: once something was bought in the shop, the scanner hides the banner. */
    @Test
    fun bannerIsHiddenAfterAPurchase() {
        // The purchase is saved in the before hook, after the user is signed in and before the
        // activity is built, so the scanner finds it on its first show.
        val activity = openScanner(null) { LocalPurchaseDataRepository(RuntimeEnvironment.getApplication()).savePurchase("scans_10") }
        val banner = shown(activity)!!.requireView().findViewById<AdView>(R.id.ad_view)
        // INVISIBLE keeps the banner's space while hiding it, and having no children means no
        // placeholder was added.
        assertEquals(View.INVISIBLE, banner.visibility)
        assertEquals(0, banner.childCount)
    }
}
