package nl.quavivan.ecoScan.scan

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import java.nio.file.Files
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.scan.ScanFlow.openScanner
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import nl.quavivan.ecoScan.scan.product.ProductFragment
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment
import nl.quavivan.ecoScan.shop.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.TestServer

/** Job 27: the check of a scan's result, reached from the product screen; a wrong result is reported, and the scan limit leads to the shop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ValidationTest {

    @Test
    fun resultShowsAndAWrongOneIsReported() {
        val activity = openScanner(ScanFlow.barcode("2000000000015", BarcodeFormat.EAN_13))
        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        val notRecognized = shown(activity)!!.requireView().findViewById<View>(R.id.temp_layout_not_recognized)
        waitUntil("the products are listed") { notRecognized.visibility == View.VISIBLE }
        notRecognized.performClick()
        ScanFlow.idle()

        val screen = shown(activity) as ScanValidationFragment
        val view = screen.requireView()
        assertEquals("2000000000015", view.findViewById<TextView>(R.id.barcode_text).text.toString())
        view.findViewById<View>(R.id.button_negative).performClick()
        waitUntil("the result shows") { view.findViewById<View>(R.id.layout_results).visibility == View.VISIBLE }
        assertEquals("Plastic bottle", view.findViewById<TextView>(R.id.results_title).text.toString())

        view.findViewById<View>(R.id.button_positive).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_input_email)!!.setText("user@example.org")
        dialog.findViewById<EditText>(R.id.dialog_input_message)!!.setText("This is a can")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val success = screen.getString(R.string.scan_validation_info_results_success)
        waitUntil("the report is confirmed") { ShadowToast.getTextOfLatestToast() == success }
        val reports = String(Files.readAllBytes(TestServer.stateDir.resolve("reports.json")))
        assertTrue(reports, reports.contains("user@example.org") && reports.contains("This is a can"))
    }

    /** Job 27: with no picture scans left, a photo's check says so and its button opens the shop. */
    @Test
    fun outOfPictureScansLeadsToTheShop() {
        val activity = ScanFlow.takePhoto(ScanFlow.picture(1000, 1000) { Canvas(it).drawRect(20f, 20f, 980f, 980f, Paint().apply { color = Color.RED }) })
        waitUntil("the crop shows") { shown(activity)!!.requireView().findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        shown(activity)!!.requireView().findViewById<View>(R.id.submit).performClick()
        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        val notRecognized = shown(activity)!!.requireView().findViewById<View>(R.id.temp_layout_not_recognized)
        waitUntil("the products are listed") { notRecognized.visibility == View.VISIBLE }
        notRecognized.performClick()
        ScanFlow.idle()

        val view = shown(activity)!!.requireView()
        assertEquals(activity.getString(R.string.main_error_total_image_recognition_tries),
            view.findViewById<TextView>(R.id.message_description).text.toString())
        val shop = view.findViewById<Button>(R.id.message_button)
        assertEquals(activity.getString(R.string.navigation_menu_shop), shop.text.toString())
        shop.performClick()
        ScanFlow.idle()
        assertTrue(shown(activity) is ShopFragment)
    }
}
