package nl.quavivan.ecoScan.scan

import android.content.DialogInterface
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.TestServer

/** Job 27: the check of a scan's result, reached from the product screen; a wrong result is reported with e-mail and message. */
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
}
