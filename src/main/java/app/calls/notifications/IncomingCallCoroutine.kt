package app.calls.notifications

import android.content.Intent
import android.os.Build
import com.twilio.voice.CallInvite
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.notifications.IncomingCallNotificationService
import com.raltafen.chalkboard.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleIncomingCall(service: IncomingCallNotificationService, callInvite: CallInvite, notificationId: Int) {
    // Phone numbers are refreshed before the notification is shown, on the caller's dispatcher.
    service.callRepository.refreshPhoneNumbers()
    withContext(Dispatchers.Default) {
        with(IncomingCallNotificationService) { service.showIncomingCallNotification(callInvite, notificationId) }
        // On Android 10+ the call screen is opened only when the application is not in the background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null application instance counts as not in the background, so the call screen is opened.
            if (ChalkboardApplication.instance?.appInBackground == true) {
                return@withContext
            }
        }
        val intent = Intent(service, MainActivity::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        intent.putExtra("INCOMING_CALL_INVITE", callInvite)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Required to start an activity from a service context; SINGLE_TOP reuses MainActivity
        // when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        service.startActivity(intent)
    }
}
