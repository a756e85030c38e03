/*
 * Feeds RemoteMessage bundles to AppMessagingService's onMessageReceived and reads the posted
 * notifications back through Robolectric's shadow NotificationManager. The tap helper finds a
 * notification by id, checks that its channel exists under the expected localized name, and
 * returns the intent stored in its content PendingIntent. The tests then check where that intent
 * leads: a web link, MainNavigationActivity with a unique_id extra, or MainNavigationActivity
 * without one.
 */
package nl.quavivan.ecoScan.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 35: a push message posts a notification on its channel, and a tap opens its target. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun eachKindOfMessagePostsItsNotification() {
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notificationId value 7 is the id under which tap finds this notification.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "call_to_action", "title" to "Sale",
            "body" to "Half price", "linkUrl" to "https://shop.example/sale", "notificationId" to "7")))
        // The id value 12 becomes the notification id, and uniqueId reaches the tapped intent as
        // the unique_id extra.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "wrong_advice", "title" to "New advice",
            "body" to "We corrected it", "id" to "12", "uniqueId" to "scan-42")))
        // A message without a type is posted under id 1 on the call_to_action channel, as the tap
        // below expects.
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Hello", "body" to "News")))

        val link = tap(manager, 7, "call_to_action")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://shop.example/sale", link.dataString)
        val advice = tap(manager, 12, "wrong_advice")
        assertEquals(MainNavigationActivity::class.java.name, advice.component!!.className)
        // The server's key uniqueId arrives in the intent as the extra unique_id.
        assertEquals("scan-42", advice.getStringExtra("unique_id"))
        // The general notification has its own intent, without the advice's extras.
        val general = tap(manager, 1, "call_to_action")
        assertEquals(MainNavigationActivity::class.java.name, general.component!!.className)
        assertNull(general.getStringExtra("unique_id"))
    }

    /** A second push for the same advice takes the first one's place, and its tap carries the second scan. */
    @Test
    fun aLaterPushForTheSameAdviceOpensItsOwnScan() {
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both messages share id 12, so the second replaces the first instead of adding a
        // notification.
        for (scan in listOf("scan-42", "scan-43")) {
            service.onMessageReceived(RemoteMessage(bundleOf("type" to "wrong_advice", "title" to "New advice",
                "body" to "We corrected it", "id" to "12", "uniqueId" to scan)))
        }
        // The second scan's value must come out of the tap; if the intent kept the first message's
        // extras, this would read scan-42.
        assertEquals("scan-43", tap(manager, 12, "wrong_advice").getStringExtra("unique_id"))
    }

    /** Checks the notification's channel and returns the intent its tap starts. */
    private fun tap(manager: NotificationManager, id: Int, channel: String): Intent {
        val notification = shadowOf(manager).getNotification(id)
        assertEquals(channel, notification.channelId)
        assertNotNull(manager.getNotificationChannel(channel))
        // Each channel id has its own name resource; any channel other than wrong_advice is
        // expected to use the call-to-action name.
        val name = if (channel == "wrong_advice") R.string.notification_channel_wrong_advice_name else R.string.notification_channel_call_to_action_name
        assertEquals(RuntimeEnvironment.getApplication().getString(name), manager.getNotificationChannel(channel).name)
        // savedIntent is the intent that was wrapped in the PendingIntent, so the caller can
        // inspect what a tap would start.
        return shadowOf(notification.contentIntent).savedIntent
    }
}
