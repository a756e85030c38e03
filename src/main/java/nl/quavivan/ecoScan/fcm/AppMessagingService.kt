/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived picks one of
 * three cases by looking for a marker value in the data map. It builds the intent a tap should
 * open and passes title, body, id and channel to showNotification. showNotification wraps the
 * intent, makes sure both channels exist on API 26 and later, and posts the notification. A
 * message with no data, or without the fields its case needs, posts nothing.
 */
package nl.quavivan.ecoScan.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import unnamed.AppLogger
import unnamed.UpdatePushNotificationToken

class AppMessagingService : BaseMessagingService() {
    @Inject
    internal lateinit var pushTokenUpdater: UpdatePushNotificationToken

    /**
     * Create a [NotificationChannel] to categorise this notification on devices >= API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelId: String,
        notificationManager: NotificationManager,
        @StringRes nameRes: Int
    ) {
        val channelName = getString(nameRes)
        // IMPORTANCE_HIGH lets notifications on these channels make sound and appear as heads-up
        // notifications.
        val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        // Creating a channel whose id already exists does not add a second one, which is why
        // showNotification can run this before every post.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun showNotification(title: String?, text: String?, id: Int, intent: Intent, channelId: String) {
        // Wrap the intent in a pending intent that fires when the notification is tapped
        val pendingIntent: PendingIntent
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_ONE_SHOT alone; either
        // way the intent can fire once. FLAG_UPDATE_CURRENT puts this push's extras in a pending
        // intent still held for the same id, so a tap never delivers an earlier push's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent =
                PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val largeIcon = BitmapFactory.decodeResource(resources, nl.quavivan.ecoScan.R.mipmap.ic_launcher_new)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        )
            .setSmallIcon(nl.quavivan.ecoScan.R.drawable.ic_recycle_ecoscan_green_24dp)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26 and later a notification posted to a channel that does not exist is not shown.
        // Both channels are therefore created here, whichever channelId this call uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                getString(R.string.notification_channel_call_to_action_id),
                notificationManager,
                nl.quavivan.ecoScan.R.string.notification_channel_call_to_action_name
            )
            createNotificationChannel(
                getString(R.string.notification_channel_wrong_advice_id),
                notificationManager,
                nl.quavivan.ecoScan.R.string.notification_channel_wrong_advice_name
            )
        }

        // Posting with an id that is already showing replaces that notification rather than adding
        // another one.
        notificationManager.notify(id, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val pushMap = remoteMessage.data
        // Only the data payload is read, and a message with no data fields shows nothing.
        if (pushMap.isNotEmpty()) {
            when {
                // containsValue matches the marker under any key, so {"type": "call_to_action"}
                // selects this case, and so does the same value under another key. The first
                // matching branch wins.
                pushMap.containsValue("call_to_action") -> {
                    // All four fields are required, and if any one is missing the message is
                    // dropped without a notification.
                    val text = pushMap["body"] ?: return
                    val linkUrl = pushMap["linkUrl"] ?: return
                    val notificationId = pushMap["notificationId"]?.toInt() ?: return
                    val title = pushMap["title"] ?: return
                    // A tap opens linkUrl in whatever app handles that URI, not in one of this
                    // app's screens.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                    val channelId = getString(R.string.notification_channel_call_to_action_id)
                    showNotification(title, text, notificationId, intent, channelId)
                }
                pushMap.containsValue("wrong_advice") -> {
                    val title = pushMap["title"]
                    val text = pushMap["body"]
                    // A missing or non-numeric id falls back to 0. For example, an id of "abc" is
                    // logged and gives 0, so all such pushes share notification id 0 and replace
                    // one another.
                    val adviceId = try {
                        pushMap["id"]?.toInt() ?: 0
                    } catch (e: Exception) {
                        Log.e("EcoScan", "Could not parse adviceID! adviceId: ${pushMap["id"]}")
                        0
                    }
                    val uniqueId = pushMap["uniqueId"]

                    val intent = Intent(
                        this@AppMessagingService,
                        MainNavigationActivity::class.java
                    )
                    // uniqueId may be null, and it is passed along unchanged as the extra
                    // unique_id.
                    intent.putExtra("unique_id", uniqueId)
                    // If MainNavigationActivity is already in the task, the activities above it
                    // are cleared so the tap returns to that instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    val channelId = getString(R.string.notification_channel_wrong_advice_id)
                    showNotification(title, text, adviceId, intent, channelId)
                }
                else -> {
                    val title = pushMap["title"]
                    val text = pushMap["body"]
                    val intent = Intent(
                        this@AppMessagingService,
                        MainNavigationActivity::class.java
                    )
                    val channelId = getString(R.string.notification_channel_call_to_action_id)
                    // Messages carrying neither marker need a non-empty title and body. They
                    // always use notification id 1, so each one replaces the one before it.
                    when {
                        title.isNullOrEmpty() -> return
                        text.isNullOrEmpty() -> return
                        else -> showNotification(title, text, 1, intent, channelId)
                    }
                }
            }
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Only the fact that a token arrived is logged, at error level, and the token's value is
        // not written out.
        AppLogger.error("New FCM token")
    }
}
