/*
 * Draws barcodes with ZXing into the camera picture and checks where each scan leads. scan opens
 * the scanner and waits for the product fragment. The second test covers three codes in order. The
 * app's QR link goes straight on to location, and a GS1 DataMatrix is looked up like the EAN-13 it
 * holds. A QR code with plain text keeps the scanner shown.
 */
package nl.quavivan.ecoScan.scan

import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.scan.location.LocationFragment
import nl.quavivan.ecoScan.scan.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import nl.quavivan.ecoScan.scan.ScanFlow.openScanner
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil

/** Job 21: a barcode in the camera's picture opens the product screen; the QR rule lets only the app's codes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanBarcodeTest {

    /**
     * Each call goes through openScanner, so it gets a new MainNavigationActivity and a newly
     * registered user.
     */
    private fun scan(text: String, format: BarcodeFormat): ProductFragment {
        val activity = openScanner(ScanFlow.barcode(text, format))
        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        return shown(activity) as ProductFragment
    }

    @Test
    fun ean13OfACatalogueProductShowsThatProduct() {
        val screen = scan("2000000000015", BarcodeFormat.EAN_13)
        // The safe call treats a list view not yet present as not shown.
        waitUntil("the product list shows") { screen.requireView().findViewById<View>(R.id.card_list)?.visibility == View.VISIBLE }
        assertEquals("Plastic bottle", screen.requireView().findViewById<TextView>(R.id.text_list_title).text.toString())
    }

    @Test
    fun appQrCodeAndGs1DataMatrixOfAProductAreAcceptedButPlainQrIsNot() {
        val app = openScanner(ScanFlow.barcode("https://www.ecoscan.example/validate-barcode?barcode=2000000000015", BarcodeFormat.QR_CODE))
        waitUntil("the app's QR code goes on to location") { shown(app) is LocationFragment }

        // A GS1 DataMatrix: the GTIN after AI (01) holds the bottle's EAN-13.
        val gs1 = scan("0102000000000015172612311012345678901221123456789012", BarcodeFormat.DATA_MATRIX)
        waitUntil("the data matrix is looked up") { gs1.requireView().findViewById<View>(R.id.card_list)?.visibility == View.VISIBLE }
        assertEquals("Plastic bottle", gs1.requireView().findViewById<TextView>(R.id.text_list_title).text.toString())

        val plain = openScanner(ScanFlow.barcode("hello", BarcodeFormat.QR_CODE))
        // Nothing should happen here, so there is no event to wait for. It gives a fixed time of
        // 20 rounds of idling plus 100 ms sleeps, about 2 seconds.
        repeat(20) { ScanFlow.idle(); Thread.sleep(100) }
        assertTrue("a plain QR code stays on the scanner", shown(plain) is ScanFragment)
    }
}
