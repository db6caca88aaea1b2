/*
 * A started, unbound foreground service that shows the ongoing-call notification and handles its
 * hang-up button. ACTION_ONGOING_CALL builds the notification and calls startForeground with the
 * caller-supplied ID. API 31+ uses CallStyle, API 26–30 uses Notification.Builder with a hang-up
 * action, and older versions use NotificationCompat. ACTION_HANG_UP arrives through that button's
 * PendingIntent, disconnects through VoipCallHandler and leaves the foreground state. Do Not
 * Disturb blocks every action except hang-up. On API 26+, all of the app's channels are deleted
 * once, guarded by a marker saved in PreferenceStore.
 */
package com.raltafen.chalkboard.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import org.koin.android.ext.android.inject
import app.preferences.PreferenceStore
import app.voip.isDoNotDisturbOn
import app.voip.VoipCallHandler

class OnGoingCallNotificationService : Service() {

    /**
     * Holds the marker that records whether the one-time channel wipe has already run.
     */
    val channelStore: PreferenceStore by inject()
    val callManager: VoipCallHandler by inject()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("LaunchActivityFromNotification")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // While Do Not Disturb is on, every action but ACTION_HANG_UP returns here.
        if (isDoNotDisturbOn() && intent.action != "ACTION_HANG_UP") {
            return START_NOT_STICKY
        }

        val action = intent.action ?: return START_NOT_STICKY
        // The default is 1, not 0, because startForeground rejects an ID of 0. This ID keys both
        // PendingIntents and the foreground notification.
        val notificationId: Int =
            intent.getIntExtra("ONGOING_CALL_NOTIFICATION_ID", 1)
        var callerTitle: String? = intent.getStringExtra("CALLER_TITLE")
        var callerSubtitle: String? = intent.getStringExtra("CALLER_SUBTITLE")

        if (action == "ACTION_HANG_UP") {
            // The call is disconnected before the notification is detached, so the notification
            // never outlives the service's foreground state while the call is still live.
            callManager.disconnect()

            // On API 24+, DETACH keeps the notification visible but unbinds it from the service.
            // The older overload with true removes it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(Service.STOP_FOREGROUND_DETACH)
            } else {
                stopForeground(true)
            }

            return START_NOT_STICKY
        }

        if (action == "ACTION_ONGOING_CALL") {
            // Fallbacks keep the builders and the ongoing_call format string from receiving null.
            if (callerTitle == null) {
                callerTitle = getString(R.string.unknown_customer)
            }

            if (callerSubtitle == null) {
                callerSubtitle = ""
            }

            // Carries the action and the notification ID to MainActivity. CLEAR_TOP removes
            // activities stacked above an existing instance.
            val notificationIntent = Intent(this, MainActivity::class.java)
            notificationIntent.action = "ACTION_ONGOING_CALL"
            notificationIntent.putExtra("ONGOING_CALL_NOTIFICATION_ID", notificationId)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Delete all existing notification channels once, then remember the reset version
                if (channelStore.notificationChannelsAppVersion != "4.0.4") {
                    val manager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                    if (manager != null) {
                        val channels = manager.notificationChannels
                        for (channel in channels) {
                            manager.deleteNotificationChannel(channel.id)
                        }

                        channelStore.notificationChannelsAppVersion = "4.0.4"
                    }
                }
            }

            // Recreated on every start. IMPORTANCE_DEFAULT makes a sound without a heads-up, and
            // VISIBILITY_PRIVATE hides the content on a secure lock screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                val mChannel = NotificationChannel(
                    "notification-ongoing-call-channel-low-importance",
                    "Ongoing Call Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Bubbles are only configurable from API 29.
                    mChannel.setAllowBubbles(false)
                }

                manager?.createNotificationChannel(mChannel)
            }

            var notification: Notification? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Routes the button back to this service. It shares the request code with the
                // content intent, but service and activity PendingIntents are distinct, so they do
                // not clash.
                val hangUpIntent = Intent(applicationContext, OnGoingCallNotificationService::class.java)
                hangUpIntent.action = "ACTION_HANG_UP"
                hangUpIntent.putExtra("ONGOING_CALL_NOTIFICATION_ID", notificationId)
                val hangUpPendingIntent =
                    PendingIntent.getService(
                        applicationContext,
                        notificationId,
                        hangUpIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                // CallStyle exists from API 31. forOngoingCall supplies its own hang-up button
                // from hangUpPendingIntent, and the caller's name comes from the Person rather
                // than a content title.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val person =
                        Person
                            .Builder()
                            .setName(callerTitle)
                            .setImportant(true)
                            .build()

                    notification =
                        Notification.Builder(
                            applicationContext,
                            "notification-ongoing-call-channel-low-importance"
                        )
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .setUsesChronometer(true)
                            .setContentText(
                                getString(
                                    R.string.ongoing_call,
                                    callerSubtitle
                                )
                            )
                            .setSmallIcon(R.drawable.ic_phone_2)
                            .setColor(getColor(R.color.lightBlue))
                            .setCategory(Notification.CATEGORY_CALL)
                            .setGroup("chalkboard_call_notification")
                            .setStyle(Notification.CallStyle.forOngoingCall(person, hangUpPendingIntent))
                            .addPerson(person)
                            .setContentIntent(pendingIntent)
                            .setFullScreenIntent(pendingIntent, true)
                            .build()
                } else {
                    // On API 26–30, the hang-up button has to be added as an explicit action. The
                    // "call" string equals Notification.CATEGORY_CALL.
                    notification =
                        Notification.Builder(
                            applicationContext,
                            "notification-ongoing-call-channel-low-importance"
                        )
                            .setSmallIcon(R.drawable.ic_phone_2)
                            .setColor(getColor(R.color.lightBlue))
                            .setContentTitle(callerTitle)
                            .setUsesChronometer(true)
                            .setContentText(
                                getString(
                                    R.string.ongoing_call,
                                    callerSubtitle
                                )
                            )
                            .setCategory("call")
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .setGroup("chalkboard_call_notification")
                            .addAction(0, getString(R.string.hang_up_call), hangUpPendingIntent)
                            .setContentIntent(pendingIntent)
                            .setFullScreenIntent(pendingIntent, true)
                            .build()
                }
            } else {
                // Before API 26 the channel ID is ignored and PRIORITY_HIGH stands in for channel
                // importance. This branch adds neither a hang-up action nor a full-screen intent.
                val notificationBuilder =
                    NotificationCompat.Builder(this, "notification-ongoing-call-channel-low-importance")
                notificationBuilder.setSmallIcon(R.drawable.ic_phone_2)
                notificationBuilder.setColor(getColor(R.color.lightBlue))
                notificationBuilder.setContentTitle(callerTitle)
                notificationBuilder.setContentText(getString(R.string.ongoing_call, callerSubtitle))
                notificationBuilder.setAutoCancel(false)
                notificationBuilder.setOngoing(true)
                notificationBuilder.setGroup("chalkboard_call_notification")
                notificationBuilder.setCategory(Notification.CATEGORY_CALL)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                notificationBuilder.setContentIntent(pendingIntent)
                notification = notificationBuilder.build()
            }

            // Makes the notification non-dismissible on every branch.
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

            // Calling this again with the same ID updates the existing notification instead of
            // posting a second one.
            startForeground(
                notificationId,
                notification
            )
        }

        // If the system kills the service, it is not restarted automatically.
        return START_NOT_STICKY
    }
}
