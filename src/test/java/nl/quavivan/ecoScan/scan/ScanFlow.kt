package nl.quavivan.ecoScan.scan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.io.File
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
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

    /** Signs a new user in, runs [before], grants the camera and opens the Scan tab with the camera on [camera]. */
    fun openScanner(camera: File?, before: () -> Unit = {}): MainNavigationActivity {
        if (camera != null) System.setProperty("stub.camera.image", camera.path) else System.clearProperty("stub.camera.image")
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

    /** Opens the scanner on [picture] and takes the photo once the camera is ready. */
    fun takePhoto(picture: File): MainNavigationActivity {
        val activity = openScanner(picture)
        val capture = shown(activity)!!.requireView().findViewById<android.view.View>(R.id.preview_retake_action)
        waitUntil("the camera is ready") { capture.visibility == android.view.View.VISIBLE }
        capture.performClick()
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
