package nl.quavivan.ecoScan.views.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, where the server's answers arrive, until [activity] starts another
 * screen (ten seconds at most), and returns that screen's intent.
 */
fun awaitStarted(activity: Activity): Intent? {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    return null
}

/** Runs the main looper until [done] holds (ten seconds at most). */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
