/*
 * Resumes a suspended unregistration call with the exception on error or with null once
 * unregistered, logging through the handler's tech analytics either way.
 */
package app.voip

import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UnregisterListener(
        private val handler: TokenHandlerImpl,
        private val continuation: CancellableContinuation<RegistrationException?>
) : UnregistrationListener {
  override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
    handler.techAnalytics.logFatal(registrationException)
    continuation.resume(registrationException)
  }

  /**
   * Unlike in onError, both tokens may be null here.
   */
  override fun onUnregistered(accessToken: String?, fcmToken: String?) {
    handler.techAnalytics.logFatal(null)
    continuation.resume(null)
  }
}
