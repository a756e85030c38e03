/*
 * Drives one barcode link through three cases in order, all within a single test. Signed in, the
 * link with a barcode reaches the advice list by way of ProductActivity, LocationActivity and
 * WasteContainerAdviceActivity. The same link without a barcode parameter opens ScanActivity.
 * After the stored user is switched to logged out, the link opens MainNavigationActivity, whose
 * scanner fragment carries it on to the advice fragment. Fine location is granted before the first
 * link, so the location step already has it.
 */
package nl.quavivan.ecoScan.presentation.validateBarcode

import android.Manifest
import android.content.Intent
import android.net.Uri
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.presentation.scan.ScanActivity
import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity
import nl.quavivan.ecoScan.presentation.scan.nextScreen
import nl.quavivan.ecoScan.presentation.scan.openNext
import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity
import nl.quavivan.ecoScan.presentation.scan.storeUser
import nl.quavivan.ecoScan.presentation.scan.texts
import nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice.WasteContainerAdviceActivity
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment
import nl.quavivan.ecoScan.views.authentication.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 34: a barcode link opens the advice for its product, the scanner, or (not logged in) the main screen's scanner. */
@RunWith(RobolectricTestRunner::class)
class ValidateBarcodeTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds and sets up a new ValidateBarcodeActivity for a VIEW intent with the given
     * link.
     */
    private fun open(link: String) = Robolectric.buildActivity(
        ValidateBarcodeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
    ).setup().get()

    @Test
    fun linkOpensAdviceScannerOrMainScreen() {
        storeUser(context, loggedIn = true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val product = openNext(open("https://www.ecoscan.example/validate-barcode?barcode=2000000000015"), ProductActivity::class.java)
        val location = openNext(product, LocationActivity::class.java)
        val advice = openNext(location, WasteContainerAdviceActivity::class.java)
        val list = advice.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Waits for the advice, which arrives asynchronously. The assertTrue below repeats the
        // same check and uses the listed texts as its failure message.
        awaitUntil { "PMD bin or residual waste" in texts(list) }
        assertTrue(texts(list).toString(), "PMD bin or residual waste" in texts(list))

        // With no barcode query parameter, the link leads to the scanner and not to a product.
        assertEquals(ScanActivity::class.java.name, nextScreen(open("https://www.ecoscan.example/validate-barcode")).component?.className)

        // The user stored here replaces the signed-in one from the first case, so the next open
        // takes the logged-out route.
        storeUser(context, loggedIn = false)
        val main = openNext(open("https://www.ecoscan.example/validate-barcode?barcode=2000000000015"), MainNavigationActivity::class.java)
        // The main screen's scanner opens the link as the app's QR code, on to the advice.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Polls until the nav host's primary fragment is the advice fragment and its view shows
        // the expected line. The safe cast and the let make any other fragment, or a missing view,
        // count as not done yet.
        awaitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? WasteContainerAdviceFragment)?.view
                ?.let { "PMD bin or residual waste" in texts(it) } == true
        }
        val shown = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue("$shown", "PMD bin or residual waste" in texts(shown.requireView()))
    }
}
