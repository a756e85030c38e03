package nl.quavivan.ecoScan.presentation.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.scan.ScanFlow
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.LocalOnboardingDataRepository
import unnamed.TestServer

/** Stores an anonymous account made on the stand-in server; [loggedIn] marks its sign-in as completed. */
fun storeUser(context: Context, loggedIn: Boolean) {
    val user = runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! }
    LocalAccountDataRepository(context).saveUser(user)
    LocalOnboardingDataRepository(context).setCompleted(loggedIn)
}

/** Runs the main looper until [activity] starts another screen (ten seconds at most) and returns its intent. */
fun nextScreen(activity: Activity): Intent {
    val end = System.currentTimeMillis() + 10_000
    var next: Intent? = null
    while (next == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // A permission request is no screen of the app.
        next = shadowOf(activity).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        Thread.sleep(10)
    }
    return next ?: throw AssertionError("no screen started from $activity")
}

/** Opens the screen that [activity] started, after checking that it is [screen]. */
fun <T : Activity> openNext(activity: Activity, screen: Class<T>): T {
    val intent = nextScreen(activity)
    assertEquals(screen.name, intent.component?.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Every text shown under [view]. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Points the camera stand-in at a PNG of [draw]'s 1000 x 1000 picture. */
fun cameraSees(draw: (android.graphics.Canvas) -> Unit) {
    val bitmap = android.graphics.Bitmap.createBitmap(1000, 1000, android.graphics.Bitmap.Config.ARGB_8888)
    draw(android.graphics.Canvas(bitmap))
    val file = java.io.File.createTempFile("camera", ".png")
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    ScanFlow.pointCamera(file)
}
