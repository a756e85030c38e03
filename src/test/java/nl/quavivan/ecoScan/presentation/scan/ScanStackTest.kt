/*
 * Signs in a fresh anonymous user before each test and starts the screens with Robolectric, mostly
 * from intents built by their own factory methods with a bare Activity as the caller. Camera tests
 * draw a 1000 x 1000 picture and hand it to the camera through cameraSees; native graphics mode
 * gives these drawings real pixels to encode and decode. Results are read with the shared helpers:
 * nextScreen and openNext follow started activities, texts gathers every TextView's text, and
 * products reads the system names from the next screen's intent_products extra.
 */
package nl.quavivan.ecoScan.presentation.scan

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.theartofdev.edmodo.cropper.CropImageView
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.MultiFormatWriter
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity
import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity
import nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice.WasteContainerAdviceActivity
import nl.quavivan.ecoScan.views.activities.ShopActivity
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.quavivan.ecoScan.views.authentication.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ProductDataStore

/** Jobs 21-26 and 28 on the barcode-link flow's screens: ScanActivity, ProductActivity, LocationActivity, WasteContainerAdviceActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanStackTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Its first argument is the system name that products() later reads back as plastic_bottle.
     */
    private val bottle = ProductInfo("plastic_bottle", "Plastic bottle", 95, "plastic", listOf())

    @Before
    fun signIn() = storeUser(context, loggedIn = true)

    /**
     * Created but never resumed; it only serves as the Context for the screens' intent factory
     * methods.
     */
    private fun caller() = Robolectric.buildActivity(Activity::class.java).create().get()

    private fun productScreen(barcode: String) = Robolectric.buildActivity(ProductActivity::class.java,
        ProductActivity.createBarcodeIntent(caller(), barcode, BarcodeFormat.EAN_13)).setup().get()

    /**
     * Waits until the view is shown and returns it, so a test can click it or read its texts
     * straight away.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).let { awaitUntil { it.isShown }; it }

    private fun products(activity: Activity) =
        nextScreen(activity).getParcelableArrayListExtra<ProductInfo>("intent_products")!!.map { it.systemName }

    @Test
    fun job21_barcodeInCameraPictureOpensItsProducts() {
        // ZXing encodes the digits as a 300 x 120 matrix; each set cell is drawn as a 1 px black
        // square offset by (50, 140), so the code lies within the 1000 x 1000 white picture.
        val matrix = MultiFormatWriter().encode("2000000000091", com.google.zxing.BarcodeFormat.EAN_13, 300, 120)
        cameraSees { canvas ->
            canvas.drawColor(Color.WHITE)
            val black = Paint().apply { color = Color.BLACK }
            for (x in 0 until matrix.width) for (y in 0 until matrix.height)
                if (matrix[x, y]) canvas.drawRect(50f + x, 140f + y, 51f + x, 141f + y, black)
        }
        // The camera permission is granted before ScanActivity is built.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val product = openNext(Robolectric.buildActivity(ScanActivity::class.java).setup().get(), ProductActivity::class.java)
        // The two rows returned for this barcode are read as their titles, in list order.
        assertEquals(listOf("Mobile phone", "Battery"), texts(shown(product, R.id.recycler_view)))
    }

    @Test
    fun job22_photoIsCroppedAndRecognised() {
        cameraSees { canvas ->
            canvas.drawColor(Color.WHITE)
            // A yellow 400 x 400 square from (300, 300) to (700, 700) is the object to recognise;
            // grown by 150 on each side it gives the crop checked below.
            canvas.drawRect(300f, 300f, 700f, 700f, Paint().apply { color = Color.rgb(240, 200, 40) })
        }
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shown(scan, R.id.preview_retake_action).performClick()
        // Both clicks go through shown, so each button is clicked only once it is on screen.
        shown(scan, R.id.submit).performClick()
        // The crop: the object's box grown by 150 pixels on each side.
        assertEquals(Rect(150, 150, 850, 850), scan.findViewById<CropImageView>(R.id.crop_image_view).cropRect)
        val product = openNext(scan, ProductActivity::class.java)
        // A recognised photo gives exactly one product row, and single() also demands one text in
        // the description view.
        assertEquals(1, texts(shown(product, R.id.recycler_view)).size)
        assertTrue(texts(product.findViewById(R.id.text_list_description)).single().startsWith("Average colour"))
    }

    @Test
    fun job28_scannerShowsItsCreditsOnTheFirstVisitAndOpensTheShop() {
        // The credits are stored before the screen is built, so the action bar reads "Scans left:
        // 3".
        ProductDataStore(context).credits = 3
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The action bar shows the credits; ScanActivity makes its own menu, which Robolectric's optionsMenu does not see.
        val credits = ArrayList<View>().also { scan.window.decorView.findViewsWithText(it, "Scans left: 3", View.FIND_VIEWS_WITH_TEXT) }
        // single() fails if the credits text is found twice or not at all.
        assertTrue(credits.single().isShown)
        credits.single().performClick()
        assertEquals(ShopActivity::class.java.name, nextScreen(scan).component?.className)
    }

    @Test
    fun job23_pickOneOfTheMatchedProducts() {
        val product = productScreen("2000000000091")
        val list = shown(product, R.id.recycler_view) as RecyclerView
        // This barcode gives two rows; the second is the battery, which the next screen receives
        // as its only product.
        awaitUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        assertEquals(listOf("battery"), products(product))
    }

    @Test
    fun job24_manualSearchAfterAnUnknownBarcode() {
        // For this barcode the manual search card is shown; typing "bottle" in it fills a separate
        // result list.
        val product = productScreen("2000000000992")
        shown(product, R.id.card_manual_search)
        product.findViewById<EditText>(R.id.text_input_edit_text_manual_search).setText("bottle")
        val list = product.findViewById<RecyclerView>(R.id.recycler_view_manual_search)
        awaitUntil { list.childCount > 0 }
        assertTrue(texts(list).toString(), "Plastic bottle" in texts(list))
        // The child is picked by the index of "Plastic bottle" in the flattened text list, which
        // matches the child order only while each row shows a single text.
        list.getChildAt(texts(list).indexOf("Plastic bottle")).performClick()
        assertEquals(listOf("plastic_bottle"), products(product))
    }

    @Test
    fun job25_locationRefusedThenGranted() {
        val location = Robolectric.buildActivity(LocationActivity::class.java,
            LocationActivity.createIntent(caller(), 1L, ScanType.BARCODE, listOf(bottle))).setup().get()
        // The permission request the screen made is answered by calling onRequestPermissionsResult
        // directly with a denial.
        val request = shadowOf(location).lastRequestedPermission
        location.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(context.getString(R.string.scan_location_permission_denied_description),
            texts(shown(location, R.id.text_message)).single())
        // After the denial, the fourth button opens the app's system settings page.
        location.findViewById<View>(R.id.button_fourth).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen(location).action)

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission now granted, the third button passes the chosen product on to the
        // next screen.
        location.findViewById<View>(R.id.button_third).performClick()
        assertEquals(listOf("plastic_bottle"), products(location))
    }

    @Test
    fun job26_adviceListsContainerAndAdvice() {
        val advice = Robolectric.buildActivity(WasteContainerAdviceActivity::class.java,
            WasteContainerAdviceActivity.createIntent(caller(), 1L, ScanType.BARCODE, listOf(bottle))).setup().get()
        val list = advice.findViewById<RecyclerView>(R.id.recycler_view)
        awaitUntil { list.childCount > 0 }
        // The list must name the container and show a line starting with "Deposit"; the joined
        // texts are the failure message.
        assertTrue(texts(list).toString(), "PMD bin or residual waste" in texts(list) && texts(list).any { it.startsWith("Deposit") })
    }
}
