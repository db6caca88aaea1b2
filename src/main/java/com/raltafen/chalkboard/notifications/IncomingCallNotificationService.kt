/*
 * Service that turns incoming-call intents into a call notification and handles the answer and
 * decline that come back from it. onStartCommand dispatches on the intent action. A new invite is
 * rejected if a call or invite is already in progress. Otherwise, once the repository reports its
 * logged scopes loaded, showIncomingCallNotification prepares the channel, builds the notification
 * and puts the service in the foreground. Decline returns to this service as ACTION_REJECT, and
 * answer opens MainActivity. The invite and the notification id travel in every intent under the
 * same two extra keys.
 */
package com.raltafen.chalkboard.notifications

import app.analytics.ErrorLogger
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.auth2.AuthService
import com.twilio.voice.CallInvite
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import phonebook.helpers.callerLabel
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.isDoNotDisturbOn
import app.voip.CallSoundPlayer
import app.voip.VoipCallHandler

class IncomingCallNotificationService : Service() {
  private val callManager by inject<VoipCallHandler>()
  private val callPolicy by inject<AuthService>()
  private val channelVersionStore by inject<PreferenceStore>()
  /**
   * Its resetSession is called for each ACTION_INCOMING_CALL that gets past the Do Not Disturb
   * check, before the busy check.
   */
  private val ringtoneController by inject<ErrorLogger>()
  /**
   * showIncomingCallNotification also uses this to set and then read the selected phone number
   * that the notification text shows.
   */
  val callRepository by inject<UserPhoneNumberRepositoryImpl>()

  /**
   * The service is only started with intents and never bound, so no binder is returned.
   */
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
    // With Do Not Disturb on, a new invite is dropped before anything is read, so the invite is
    // neither shown nor rejected.
    if (isDoNotDisturbOn() && intent.action == "ACTION_INCOMING_CALL") {
      return START_NOT_STICKY
    }
    // An intent without an action does nothing.
    val action = intent.action ?: return START_NOT_STICKY

    // Falls back to id 1 when the extra is missing, so intents without an id all share
    // notification 1.
    val notificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 1)
    // This may be null; every later use of it is null-safe.
    val callInvite: CallInvite? = intent.getParcelableExtra("INCOMING_CALL_INVITE")
    when (action) {
      "ACTION_INCOMING_CALL" -> {
        ringtoneController.resetSession()
        // Only one invite is handled at a time: a second invite that arrives during a call or a
        // pending invite is rejected at once.
        if (callManager.hasActiveCall() || callManager.callInvite != null) {
          callInvite?.reject(this)
          return START_NOT_STICKY
        }
        // If the user is logged out or a call is CONNECTED, nothing happens, and the invite is
        // neither shown nor rejected.
        if (callPolicy.isLoggedIn() &&
            callManager.callInvite == null &&
            callManager.callStateReadOnly.value != CallState.CONNECTED) {

          // onStartCommand returns before this finishes, so the notification is built and
          // startForeground is called from this IO coroutine.
          CoroutineScope(Dispatchers.IO).launch {
            // Only an explicit false rejects the invite; any other result shows the notification.
            if (callRepository.getAreLoggedScopesLoaded().await() == false) {
              callInvite?.reject(this@IncomingCallNotificationService)
            } else {
              this@IncomingCallNotificationService.showIncomingCallNotification(callInvite, notificationId)
            }
          }
        }
      }
      "ACTION_ACCEPT" -> {
        // Answering stops the ringing sound before MainActivity takes over the call.
        callManager.updateAudioRoute(false)
        callManager.stopSound()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          // DETACH leaves the posted notification in place while the service leaves the
          // foreground; before API 24 the boolean form removes it.
          stopForeground(STOP_FOREGROUND_DETACH)
        } else {
          stopForeground(true)
        }
        val acceptMainIntent = Intent(this, MainActivity::class.java)
        acceptMainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP lets a
        // running MainActivity receive this intent instead of being recreated.
        acceptMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        acceptMainIntent.putExtra("INCOMING_CALL_INVITE", callInvite)
        acceptMainIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        acceptMainIntent.action = "ACTION_ACCEPT"
        startActivity(acceptMainIntent)
        return START_NOT_STICKY
      }
      "ACTION_REJECT", "ACTION_CANCEL_CALL" -> {
        // Decline and cancel share one path, and REMOVE also takes the call notification down.
        callManager.rejectIncomingCall(callInvite)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
          stopForeground(true)
        }
      }
      else -> {}
    }
    // No path asks to be restarted with a null intent, which onStartCommand's non-null Intent
    // parameter could not accept.
    return START_NOT_STICKY
  }

  companion object {
    const val DEFAULT_FLAGS: Int = 0

    /**
     * Extension on the service, so callers pass the service itself; it ends in startForeground,
     * which both posts the notification and makes the service foreground.
     */
    @JvmStatic
    fun IncomingCallNotificationService.showIncomingCallNotification(
      callInvite: CallInvite?,
      notificationId: Int
    ) {
      // Null below API 24, which makes channelId empty and skips channel creation.
      val importance =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager.IMPORTANCE_HIGH
          } else {
            null
          }
      val intent = Intent(this, MainActivity::class.java)
      intent.action = "ACTION_INCOMING_CALL_NOTIFICATION"
      intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
      intent.putExtra("INCOMING_CALL_INVITE", callInvite)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // The notification id is the request code, and the actions differ, so the content and accept
      // PendingIntents stay distinct from each other and from those of other ids.
      val pendingIntent =
          PendingIntent.getActivity(
              this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)

      // Custom parameters come first: "Ana" and "Ruiz" give "Ana Ruiz", and a first name alone
      // gives "Ana"; with no first name the caller label of from is used, or "" if there is none.
      var fromName: String? = null
      if (callInvite != null) {
        val fromFirst = callInvite.customParameters["cb_from_first"]
        val fromLast = callInvite.customParameters["cb_from_last"]
        fromName = if (fromLast != null) "$fromFirst $fromLast" else fromFirst
      }
      if (fromName == null) {
        val from = callInvite?.from
        fromName = if (callInvite != null && from != null) from.callerLabel(this) else ""
      }
      val extras = Bundle()
      // Keeps the call SID on the notification so it can be read back from its extras.
      extras.putString("CALL_SID", callInvite?.callSid)

      // Build the notification channel string
      val channelId =
          importance?.let {
            val importanceDescription =
                if (it == NotificationManager.IMPORTANCE_LOW) {
                  "low"
                } else {
                  "high"
                }
            "notification-channel-$importanceDescription-importance4.0.4"
          } ?: ""
      // An existing channel keeps its sound and importance when it is created again, so all old
      // channels are deleted once whenever the stored version differs from "4.0.4". If the manager
      // is null, the version is not saved and the deletion is tried again next time.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val latestVersion = channelVersionStore.notificationChannelsAppVersion
        if (latestVersion != "4.0.4") {
          val notificationManager =
              getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
          notificationManager?.let {
            val list = it.notificationChannels
            for (nc in list) {
              it.deleteNotificationChannel(nc.id)
            }
            channelVersionStore.notificationChannelsAppVersion = "4.0.4"
          }
        }
      }
      // The channel is created on every call, which leaves an existing channel with the same id
      // unchanged.
      if (importance != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val notificationManager =
              getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
          val audioAttributes =
              AudioAttributes.Builder()
                  .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                  .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                  .build()

          // PRIVATE hides the content of the call notification on a secure lock screen.
          val callInviteChannel = NotificationChannel(channelId, "Primary Voice Channel", importance)
          callInviteChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
          callInviteChannel.enableVibration(true)
          callInviteChannel.setSound(CallSoundPlayer.uriFactory(this), audioAttributes)
          notificationManager?.createNotificationChannel(callInviteChannel)
        }
      }
      // Called before the label below is read, so the label belongs to the number the invite was
      // sent to; a missing parameter passes null.
      callRepository.setSelectedPhoneNumber(
          callInvite?.customParameters?.get("cb_to_phone_number_id"))

      val notification =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Label of the selected phone number shown in the notification text
            val guid =
                callRepository.getSelectedPhoneNumberEntry()?.name ?:
            callRepository.getSelectedPhoneNumberEntry()?.identityDisplay
            // Rejection pending intent
            val rejectionIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
            // Decline goes back to this service, not to the activity.
            rejectionIntent.action = "ACTION_REJECT"
            rejectionIntent.putExtra("INCOMING_CALL_INVITE", callInvite)
            rejectionIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            val rejectionPendingIntent =
                PendingIntent.getService(
                    applicationContext,
                    notificationId,
                    rejectionIntent,
                    PendingIntent.FLAG_IMMUTABLE)

            // Accept pending intent
            val acceptIntent = Intent(applicationContext, MainActivity::class.java)
            acceptIntent.action = "ACTION_ACCEPT"
            acceptIntent.putExtra("INCOMING_CALL_INVITE", callInvite)
            acceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            acceptIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val answerPendingIntent =
                PendingIntent.getActivity(
                    applicationContext, notificationId, acceptIntent, PendingIntent.FLAG_IMMUTABLE)

            // On API 31 and up the system CallStyle draws the caller and both buttons from Person,
            // so no title or actions are set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              val caller =
                  Person.Builder()
                      .setName(fromName)
                      .setImportant(true)
                      .build()
              Notification.Builder(applicationContext, channelId)
                  .setExtras(extras)
                  .setAutoCancel(false)
                  .setOngoing(true)
                  .setContentText(this.getString(R.string.incoming_call, guid))
                  .setSmallIcon(R.drawable.notifications_icon)
                  .setColor(getColor(R.color.lightBlue))
                  .setCategory(Notification.CATEGORY_CALL)
                  .setGroup("chalkboard_notification")
                  .setStyle(
                      Notification.CallStyle.forIncomingCall(
                          caller, rejectionPendingIntent, answerPendingIntent))
                  .addPerson(caller)
                  .setContentIntent(pendingIntent)
                  .setFullScreenIntent(pendingIntent, true)
                  .build()
            } else {
              // API 26 to 30 show the name as the title and add plain Decline and Answer actions
              // with no icon.
              Notification.Builder(applicationContext, channelId)
                  .setSmallIcon(R.drawable.notifications_icon)
                  .setColor(getColor(R.color.lightBlue))
                  .setContentTitle(fromName)
                  .setContentText(getString(R.string.incoming_call, guid))
                  .setCategory(Notification.CATEGORY_CALL)
                  .setExtras(extras)
                  .setAutoCancel(false)
                  .setOngoing(true)
                  .setGroup("chalkboard_notification")
                  .addAction(0, getString(R.string.decline), rejectionPendingIntent)
                  .addAction(0, getString(R.string.answer), answerPendingIntent)
                  .setContentIntent(pendingIntent)
                  .setFullScreenIntent(pendingIntent, true)
                  .build()
            }
          } else {
            // Below API 26 there are no channels, so priority and sound are set on the builder,
            // and channelId is "" here.
            val builder = NotificationCompat.Builder(this, channelId)
            builder
                .apply {
                  setSmallIcon(R.drawable.notifications_icon)
                  setColor(getColor(R.color.lightBlue))
                  setContentTitle(fromName)
                  val guid =
                      callRepository.getSelectedPhoneNumberEntry()?.name ?:
                  callRepository.getSelectedPhoneNumberEntry()?.identityDisplay
                  setContentText(getString(R.string.incoming_call, guid))
                  setAutoCancel(false)
                  setOngoing(true)
                  setExtras(extras)
                  setGroup("chalkboard_notification")
                  setCategory(Notification.CATEGORY_CALL)
                  setPriority(NotificationCompat.PRIORITY_MAX)
                  setContentIntent(pendingIntent)
                  setSound(CallSoundPlayer.uriFactory(this@showIncomingCallNotification))
                }
            builder.build()
          }
      // INSISTENT repeats the ringtone until the notification is cancelled or opened, and
      // ONGOING_EVENT stops a swipe from dismissing it.
      notification.flags =
          notification.flags or Notification.FLAG_INSISTENT or Notification.FLAG_ONGOING_EVENT
      startForeground(notificationId, notification)
    }
  }
}
