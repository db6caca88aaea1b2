/*
 * Routes incoming Firebase messages. Messages with no data are dropped. Data that the Voice SDK
 * accepts as a call message goes to the SDK. A message carrying a notification payload with both a
 * title and a body becomes a tap-to-open notification through NotificationPoster. Any other data
 * message is handed to SilentNotificationWorker as a one-off job that waits for a network
 * connection. A coroutine scope lives from onCreate to onDestroy and runs token registration on
 * the IO dispatcher. NotificationPoster keeps a rolling ID in the "Settings" preferences, so each
 * notification and its PendingIntent get their own number.
 */
package com.raltafen.chalkboard.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.Voice
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.workers.SilentNotificationWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.calls.notifications.CallMessageListener
import app.calls.notifications.sendRegistrationToServer
import org.koin.android.ext.android.inject
import app.voip.AudioRecorderApi
import app.voip.VoipCallHandler

class NotificationsMessagingService : FirebaseMessagingService() {

    /**
     * Stays null until onCreate, and onNewToken skips registration while it is null. SupervisorJob
     * keeps one failed child coroutine from cancelling its siblings.
     */
    private var scope: CoroutineScope? = null

    val repository: AudioRecorderApi by inject()
    val callManager: VoipCallHandler by inject()

    /**
     * Stateless apart from the ID counter kept in shared preferences, so it can be called from any
     * context.
     */
    object NotificationPoster {
        fun showNotification(
            context: Context,
            title: String,
            message: String,
            conversationId: String?,
            conversationNodeId: String?,
            phoneNumberId: String?
        ) {
            val sharedPreferences =
                ChalkboardApplication.appContext()?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            // Takes the stored last ID plus one, for example 41 becomes 42. If the application
            // context is null, there are no preferences and the ID falls back to 0.
            var newID = sharedPreferences?.getInt("LAST_NOTIFICATION_ID", 0)?.plus(1) ?: 0
            // Resetting here means the stored value never reaches Int.MAX_VALUE, so the plus(1)
            // above never overflows.
            if (newID == Int.MAX_VALUE) {
                newID = 0
            }
            // apply() writes to disk asynchronously, but the in-memory preferences return the new
            // value to the next read at once.
            ChalkboardApplication.appContext()?.let {
                val settings = it.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                settings?.let { s -> s.edit()?.putInt("LAST_NOTIFICATION_ID", newID)?.apply() }
            }

            val launchMainActivity = Intent(context, MainActivity::class.java)
            // When MainActivity is already on top, it receives this intent through onNewIntent
            // instead of a new instance being created. Activities above it are cleared.
            launchMainActivity.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // conversationNodeId is only attached together with conversationId, and it may be a
            // null extra.
            if (conversationId != null) {
                launchMainActivity.putExtra("conversationId", conversationId)
                launchMainActivity.putExtra(
                    "conversationNodeId",
                    conversationNodeId
                )
            }

            if (phoneNumberId != null) {
                launchMainActivity.putExtra(
                    "phoneNumberId",
                    phoneNumberId
                )
            }

            launchMainActivity.putExtra("LaunchFromNotification", 1)

            // Using newID as the request code keeps each notification's PendingIntent, and its
            // extras, separate from the others. ONE_SHOT lets it fire only once.
            val pendingIntent =
                PendingIntent.getActivity(
                    context, newID, launchMainActivity,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

            val channelId = context.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            notificationBuilder.setSmallIcon(R.drawable.notifications_icon)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(message)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            } else {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels are required from API 26. Creating an existing channel ID again does not
            // change its importance, so calling this on every post is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Notification channel",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }

            // Each post gets a new ID, so notifications stack separately instead of replacing each
            // other until the counter wraps.
            notificationManager.notify(newID /* ID of notification */, notificationBuilder.build())
        }
    }

    // lifecycle
    // -----------------------------------------------------------------------------------------------------------------

    override fun onCreate() {
        super.onCreate()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope?.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val str = remoteMessage.data

        // Messages without data are ignored; call messages are handled by the Voice SDK
        if (str.isNotEmpty()) {
            var isIncomingCallExpressionHandled =
                Voice.handleMessage(this, str, CallMessageListener(this))
            // True when the SDK recognised the data as a call message. The listener then receives
            // the outcome, and nothing else is done here.
            if (isIncomingCallExpressionHandled) {
                return
            }
        } else {
            return
        }

        // Check to see if the message is a push notification and post the notification with the title and message
        val notification = remoteMessage.notification
        if (notification != null) {
            val message = notification.body
            val title = notification.title
            // A notification missing either its title or its body is dropped, and it is not passed
            // to the worker.
            if (message != null && title != null) {
                NotificationPoster.showNotification(
                    this,
                    title,
                    message,
                    str["conversationId"],
                    str["conversationNodeId"],
                    str["phoneNumberId"]
                )
            }
        } else {
            // the data message is interpreted as a silent push notification
            val context = ChalkboardApplication.appContext()?.applicationContext

            // If the application context is unavailable, the silent message is lost.
            context?.let {
                // The whole data map becomes the worker's input. WorkManager's Data has a size
                // cap, and build() throws if the payload exceeds it.
                val workerData = Data.Builder()
                    .putAll(str)
                    .build()

                // The work waits until a connected network is available, and WorkManager keeps it
                // queued across process death.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val silentMessageWork =
                    OneTimeWorkRequestBuilder<SilentNotificationWorker>()
                        .setInputData(workerData)
                        .setConstraints(constraints)
                        .build()

                WorkManager
                    .getInstance(it)
                    .enqueue(silentMessageWork)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Runs on the IO dispatcher inside the service scope, so onDestroy cancels any
        // registration still in flight.
        scope?.let { it.launch { sendRegistrationToServer(token, this@NotificationsMessagingService) } }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
