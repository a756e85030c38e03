/*
 * Takes photos through ScanFlow and follows each result. A large filled square leads to the crop
 * view and, after submit, to the product screen with its listed product. A blank white picture
 * makes the scanner show the zero-objects toast. The square's colour is read from a test resource
 * image, so the drawn object matches that image's colour.
 */
package nl.quavivan.ecoScan.scan

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.scan.ScanFlow.takePhoto
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import nl.quavivan.ecoScan.scan.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Job 22: a photo's object is found, cropped and sent; the product screen shows the nearest catalogue product. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {

    @Test
    fun photoOfAnObjectShowsTheNearestProduct() {
        // getPixel(0, 0) takes the corner colour of the decoded image, and use closes the stream
        // after decoding.
        val red = javaClass.getResourceAsStream("/stubserver/images/battery.png")!!.use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)
        // In a 1000 by 1000 picture the square runs from 20 to 980, so it is 960 pixels on a side.
        val activity = takePhoto(ScanFlow.picture(1000, 1000) {
            // The app widens the found box by 150 pixels a side: the object nearly fills the picture.
            Canvas(it).drawRect(20f, 20f, 980f, 980f, Paint().apply { color = red })
        })
        val view = shown(activity)!!.requireView()
        waitUntil("the crop shows") { view.findViewById<View>(R.id.crop_image_view).visibility == View.VISIBLE }
        // Submit is clicked only once the crop view is visible, so the cropped image is what gets
        // sent.
        view.findViewById<View>(R.id.submit).performClick()

        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        val products = shown(activity)!!.requireView()
        // The title is read only after the list card becomes visible.
        waitUntil("the product is listed") { products.findViewById<View>(R.id.card_list).visibility == View.VISIBLE }
        assertEquals("Battery", products.findViewById<TextView>(R.id.text_list_title).text.toString())
    }

    @Test
    fun photoWithoutAnObjectSaysSo() {
        // With its defaults, picture() gives 400 by 400 plain white with nothing drawn.
        val activity = takePhoto(ScanFlow.picture())
        val message = activity.getString(R.string.scan_object_recognition_zero_objects)
        waitUntil("the message shows") { ShadowToast.getTextOfLatestToast() == message }
    }
}
