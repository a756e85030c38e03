package nl.quavivan.ecoScan.scan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.io.File
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.scan.product.ProductFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.TestServer

/** The main app's scan flow as a user runs it: a signed-in user, the camera pointed at a picture made for the run. */
object ScanFlow {

    /** A picture of [width]x[height] pixels, drawn by [draw] on a white ground, saved as the camera's PNG. */
    fun picture(width: Int = 400, height: Int = 400, draw: (Bitmap) -> Unit = {}): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        draw(bitmap)
        return File.createTempFile("camera", ".png").apply {
            deleteOnExit()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** [text] drawn as a barcode of [format] with a quiet zone round it. */
    fun barcode(text: String, format: BarcodeFormat): File {
        val matrix = MultiFormatWriter().encode(text, format, 300, 200)
        return picture(matrix.width + 80, matrix.height + 80) { bitmap ->
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                if (matrix[x, y]) bitmap.setPixel(x + 40, y + 40, Color.BLACK)
            }
        }
    }

    /**
     * Points the camera stand-in at [picture] (none when null). The stand-in is one for the whole run, as CameraX is one
     * for the process, so a scanner that an earlier test left open is stopped first: else it could read [picture] and,
     * on leaving its screen, unbind this test's camera.
     */
    fun pointCamera(picture: File?) {
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().unbindAll()
        if (picture != null) System.setProperty("stub.camera.image", picture.path) else System.clearProperty("stub.camera.image")
    }

    /** Signs a new user in, runs [before], grants the camera and opens the Scan tab with the camera on [camera]. */
    fun openScanner(camera: File?, before: () -> Unit = {}): MainNavigationActivity {
        pointCamera(camera)
        val context = RuntimeEnvironment.getApplication()
        val user = runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! }
        LocalAccountDataRepository(context).saveUser(user)
        before()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_scan
        idle()
        return activity
    }

    /** Opens the scanner on [picture] (after [before]) and takes the photo, for [requestId] when given, once the camera is ready. */
    fun takePhoto(picture: File, requestId: String? = null, before: () -> Unit = {}): MainNavigationActivity {
        val activity = openScanner(picture, before)
        (shown(activity) as ScanFragment).setTitle(requestId)
        val capture = shown(activity)!!.requireView().findViewById<View>(R.id.preview_retake_action)
        waitUntil("the camera is ready") { capture.visibility == View.VISIBLE }
        capture.performClick()
        return activity
    }

    /** Takes a photo of a red square and opens the check of its result from the product screen. */
    fun checkPhoto(requestId: String? = null, before: () -> Unit = {}): MainNavigationActivity {
        val activity = takePhoto(picture(1000, 1000) { Canvas(it).drawRect(20f, 20f, 980f, 980f, Paint().apply { color = Color.RED }) }, requestId, before)
        waitUntil("the crop shows") { shown(activity)!!.requireView().findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        shown(activity)!!.requireView().findViewById<View>(R.id.submit).performClick()
        waitUntil("the product screen shows") { shown(activity) is ProductFragment }
        val notRecognized = shown(activity)!!.requireView().findViewById<View>(R.id.temp_layout_not_recognized)
        waitUntil("the products are listed") { notRecognized.visibility == View.VISIBLE }
        notRecognized.performClick()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment the navigation host shows. */
    fun shown(activity: MainNavigationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper until [done] holds, for up to 20 s (camera frames and server calls run off it). */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
        fail("timed out waiting until $what")
    }
}
