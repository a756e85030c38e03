/*
 * Runs the checks of a scan's result end to end under Robolectric, through the ScanFlow helpers
 * that open the scanner, step the main looper and return the fragment currently shown. The first
 * test goes from a barcode's product screen to the validation screen, answers the question, then
 * sends a report and reads what TestServer stored under its state directory. The second test
 * checks a photo with no purchase saved first and follows the message button to the shop. The last
 * two tests save a purchase before the photo check and read the credits back from the scan tab's
 * options menu. Views are read only after waitUntil or idle, since the answers arrive as posted
 * main-looper work.
 */
package nl.quavivan.ecoScan.scan

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import java.nio.file.Files
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.scan.ScanFlow.openScanner
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import nl.quavivan.ecoScan.scan.product.ProductFragment
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment
import nl.quavivan.ecoScan.shop.ProductSkuId
import nl.quavivan.ecoScan.shop.PurchaseScanUpgrade
import nl.quavivan.ecoScan.shop.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ProductDataStore
import unnamed.TestServer

/** Job 27: the check of a scan's result, reached from the product screen; a wrong result is reported, and the scan limit leads to the shop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ValidationTest {

    @Test
    fun resultShowsAndAWrongOneIsReported() {
        // A ZXing EAN-13 result for this code makes the flow look the product up and land on the
        // product screen.
        val activity = openScanner(ScanFlow.barcode("2000000000015", BarcodeFormat.EAN_13))
        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        // The view is looked up once and its visibility is polled below, because the layout turns
        // visible only after the product lookup has answered.
        val notRecognized = shown(activity)!!.requireView().findViewById<View>(R.id.temp_layout_not_recognized)
        waitUntil("the products are listed") { notRecognized.visibility == View.VISIBLE }
        notRecognized.performClick()
        // Runs the navigation the click posted, so the cast below sees the new fragment; if the
        // click led elsewhere, the cast throws and the test fails there.
        ScanFlow.idle()

        val screen = shown(activity) as ScanValidationFragment
        val view = screen.requireView()
        assertEquals("2000000000015", view.findViewById<TextView>(R.id.barcode_text).text.toString())
        // Answering the question with the negative button starts the check; the results layout
        // becomes visible once it answers.
        view.findViewById<View>(R.id.button_negative).performClick()
        waitUntil("the result shows") { view.findViewById<View>(R.id.layout_results).visibility == View.VISIBLE }
        assertEquals("Plastic bottle", view.findViewById<TextView>(R.id.results_title).text.toString())

        assertTrue(view.findViewById<View>(R.id.button_positive).isShown)
        view.findViewById<View>(R.id.button_positive).performClick()
        // getLatestDialog returns the dialog shown most recently, which here is the report form
        // the positive button opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_input_email)!!.setText("user@example.org")
        dialog.findViewById<EditText>(R.id.dialog_input_message)!!.setText("This is a can")
        // Sending the report is confirmed only by a toast, so the wait compares the latest toast's
        // text with the success string.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val success = screen.getString(R.string.scan_validation_info_results_success)
        waitUntil("the report is confirmed") { ShadowToast.getTextOfLatestToast() == success }
        // The file's whole content is the assertion message, so a failure prints what the server
        // actually stored.
        val reports = String(Files.readAllBytes(TestServer.stateDir.resolve("reports.json")))
        assertTrue(reports, reports.contains("user@example.org") && reports.contains("This is a can"))
    }

    /** Job 27: with no picture scans left, a photo's check says so and its button opens the shop. */
    @Test
    fun outOfPictureScansLeadsToTheShop() {
        // No purchase is saved before this check, so the screen shown is the message about picture
        // scans being used up, whose button names the shop.
        val activity = ScanFlow.checkPhoto()
        val view = shown(activity)!!.requireView()
        assertEquals(activity.getString(R.string.main_error_total_image_recognition_tries),
            view.findViewById<TextView>(R.id.message_description).text.toString())
        val shop = view.findViewById<Button>(R.id.message_button)
        assertEquals(activity.getString(R.string.navigation_menu_shop), shop.text.toString())
        shop.performClick()
        ScanFlow.idle()
        assertTrue(shown(activity) is ShopFragment)
    }

    /** Job 27 with 10 credits bought: checking a photo without a barcode does not give its credit back. */
    @Test
    fun aPhotosCheckKeepsItsCreditUsed() = assertEquals("Scans left: 9", scansLeftAfterAPhotosCheck(null))

    /** Job 27 with 50 credits bought: checking a photo for a barcode leaves the credits bought. */
    @Test
    fun aPhotosCheckForABarcodeKeepsTheCreditsBought() = assertEquals("Scans left: 49", scansLeftAfterAPhotosCheck("2000000000015"))

    /** Buys 10 (no barcode) or 50 credits, checks a photo for [barcode] ("No" on the question) and returns the scanner's credits. */
    private fun scansLeftAfterAPhotosCheck(barcode: String?): String {
        // The choice of purchase follows the barcode: null saves SCANS_10 and gives "Scans left:
        // 9"; "2000000000015" saves SCANS_50 and gives "Scans left: 49", one credit below each
        // amount.
        val sku = if (barcode == null) ProductSkuId.SCANS_10 else ProductSkuId.SCANS_50
        val context = RuntimeEnvironment.getApplication()
        // The lambda saves the purchase before the photo check runs, so the check starts with 10
        // or 50 credits.
        val activity = ScanFlow.checkPhoto(barcode) { PurchaseScanUpgrade(ProductDataStore(context)).save(sku) }
        val view = shown(activity)!!.requireView()
        view.findViewById<View>(R.id.button_negative).performClick()
        // This also holds if the loading layout was never shown; the wait only ensures that the
        // check is not still running.
        waitUntil("the check answers") { view.findViewById<View>(R.id.layout_loading).visibility != View.VISIBLE }
        // Selecting the scan tab and idling puts the scanner's options menu in place, and that
        // menu holds the credits item read below.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_scan
        ScanFlow.idle()
        return shadowOf(activity).optionsMenu.findItem(R.id.menu_total_scans).title.toString()
    }
}
