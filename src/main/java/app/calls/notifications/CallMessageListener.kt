/*
 * Forwards voice SDK call invite events to IncomingCallNotificationService by starting it with an
 * intent whose action names the event and whose extras carry the invite. New invites also get a
 * notification id. For cancellations, if Android 12+ refuses a background service start, the call
 * is rejected through the service's call manager instead.
 */
package app.calls.notifications

import android.app.BackgroundServiceStartNotAllowedException
import android.content.Intent
import android.os.Build
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.raltafen.chalkboard.notifications.IncomingCallNotificationService
import com.raltafen.chalkboard.notifications.NotificationsMessagingService

class CallMessageListener(
    private val service: NotificationsMessagingService
) : MessageListener {
    override fun onCallInvite(callInvite: CallInvite) {
        // The clock's milliseconds truncated to Int, so the id may be negative and two invites can
        // share an id.
        val notificationId = System.currentTimeMillis().toInt()
        val intent = Intent(service, IncomingCallNotificationService::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        intent.putExtra("INCOMING_CALL_INVITE", callInvite)
        service.startService(intent)
    }

    override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?) {
        try {
            val intent = Intent(service, IncomingCallNotificationService::class.java)
            intent.action = "ACTION_CANCEL_CALL"
            intent.putExtra("CANCELLED_CALL_INVITE", cancelledCallInvite)
            service.startService(intent)
        } catch (e: Exception) {
            // Any other failure is swallowed and the cancel is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (e is BackgroundServiceStartNotAllowedException) {
                    service.callManager.rejectIncomingCall(null)
                }
            }
        }
    }
}
