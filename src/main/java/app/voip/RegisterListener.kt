/*
 * Bridges registration callbacks to a suspended coroutine, resuming it with the exception on error
 * or with null on success, where success also updates settings and analytics first.
 */
package app.voip

import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RegisterListener(
        private val handler: TokenHandlerImpl,
        private val continuation: CancellableContinuation<RegistrationException?>
) : RegistrationListener {

  override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
    handler.techAnalytics.reportFatal(registrationException)
    continuation.resume(registrationException)
  }

  override fun onRegistered(accessToken: String, fcmToken: String) {
    handler.settings.run {
      // Clears the pending flag and stores the tokens just registered, and
      // RegisterNotificationsCoroutine later compares new tokens against lastFirebaseToken.
      twilioRegistrationUpdatePending = false
      voipToken = accessToken
      lastFirebaseToken = fcmToken
    }
    handler.productAnalytics.trackRegisteredWithTwilio()
    handler.techAnalytics.sendPendingReports()
    continuation.resume(null)
  }
}
