/*
 * Scans EAN-13 barcodes through the main scanner and works the product screen. Select all carries
 * every product of a scan to the location step. After an unknown barcode, text typed into manual
 * search lists matches or shows the no-product message. locationProducts reads the display names
 * the location fragment received, so each test checks what was passed on and not only what was
 * shown.
 */
package nl.quavivan.ecoScan.scan

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.scan.ScanFlow.openScanner
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import nl.quavivan.ecoScan.scan.location.LocationFragment
import nl.quavivan.ecoScan.scan.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductTest {

    /**
     * Returns the product fragment as soon as it is shown. Its lists may still be loading, so
     * callers wait on their own views.
     */
    private fun productScreen(ean13: String): ProductFragment {
        val activity = openScanner(ScanFlow.barcode(ean13, BarcodeFormat.EAN_13))
        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        return shown(activity) as ProductFragment
    }

    private fun locationProducts(screen: ProductFragment): List<String> {
        // The cast holds because openScanner hosts the fragment in MainNavigationActivity.
        val activity = screen.requireActivity() as nl.quavivan.ecoScan.main.MainNavigationActivity
        waitUntil("the location step shows") { shown(activity) is LocationFragment }
        // The list is compared with its order, so products passed on in a different order fail the
        // tests.
        return (shown(activity) as LocationFragment).getProducts().map { it.displayName }
    }

    /** Job 23: "select all" goes on to location with every product of the scan. */
    @Test
    fun selectAllGoesOnWithEveryProduct() {
        val screen = productScreen("2000000000091")
        val selectAll = screen.requireView().findViewById<View>(R.id.temp_layout_select_all)
        // Waits for the select-all control to be shown before clicking it.
        waitUntil("select all shows") { selectAll.visibility == View.VISIBLE }
        selectAll.performClick()
        // Both products of the scan must arrive, in this order.
        assertEquals(listOf("Mobile phone", "Battery"), locationProducts(screen))
    }

    /** Job 24: after an unknown barcode, a typed name lists matching products; a name that matches none says so. */
    @Test
    fun manualSearchAfterAnUnknownBarcode() {
        val screen = productScreen("2000000000138")
        val view = screen.requireView()
        waitUntil("manual search shows") { view.findViewById<View>(R.id.card_manual_search).visibility == View.VISIBLE }
        val input = view.findViewById<EditText>(R.id.text_input_edit_text_manual_search)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view_manual_search)
        val empty = view.findViewById<TextView>(R.id.text_empty_manual_search)

        input.setText("xyzzy")
        // The wait compares against the string resource, so a change in the message's wording does
        // not break it.
        waitUntil("no product found shows") { empty.text.toString() == screen.getString(R.string.scan_product_manual_search_no_product_found) }

        input.setText("bottle")
        // Replacing the text gives a new search, and childCount counts the rows laid out for its
        // matches.
        waitUntil("matches are listed") { list.childCount > 0 }
        val first = list.getChildAt(0)
        assertEquals("Plastic bottle", first.findViewById<TextView>(R.id.text_product_name).text.toString())
        // Clicking a single match sends only that product on.
        first.performClick()
        assertEquals(listOf("Plastic bottle"), locationProducts(screen))
    }
}
