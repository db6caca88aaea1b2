// Stand-in for the Twilio Voice SDK (com.twilio:voice-android carries native code for Android devices
// and a telephony service that can't be had here). It keeps the SDK's surface that the app calls and
// plays a call's life cycle on the main looper: connect rings, then connects; a push message from
// the app's own backend stand-in becomes a call invite.
package com.twilio.voice

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

object Voice {

    enum class RegistrationChannel { FCM }

    /** Access tokens registered per push token. */
    private val registrations = mutableMapOf<String, String>()

    /** The calls that are not disconnected yet, newest last. */
    @JvmStatic
    val activeCalls = mutableListOf<Call>()

    @JvmStatic
    fun register(accessToken: String, channel: RegistrationChannel, fcmToken: String, listener: RegistrationListener) {
        if (accessToken.isBlank() || fcmToken.isBlank()) {
            listener.onError(RegistrationException(20101, "Invalid access token"), accessToken, fcmToken)
        } else {
            registrations[fcmToken] = accessToken
            listener.onRegistered(accessToken, fcmToken)
        }
    }

    @JvmStatic
    fun unregister(accessToken: String, channel: RegistrationChannel, fcmToken: String, listener: UnregistrationListener) {
        if (registrations.remove(fcmToken) == null) {
            listener.onError(RegistrationException(20104, "Not registered"), accessToken, fcmToken)
        } else {
            listener.onUnregistered(accessToken, fcmToken)
        }
    }

    /** Reads a push message's data; true when it was a call message, handed to the listener. */
    @JvmStatic
    fun handleMessage(context: Context, data: Map<String, String>, listener: MessageListener): Boolean {
        val sid = data["twi_call_sid"] ?: return false
        val params = Uri.parse("?" + (data["twi_params"] ?: "")).let { uri ->
            uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
        }
        return when (data["twi_message_type"]) {
            "twilio.voice.call" -> {
                listener.onCallInvite(CallInvite(sid, data["twi_from"], data["twi_to"] ?: "", params))
                true
            }
            "twilio.voice.cancel" -> {
                listener.onCancelledCallInvite(CancelledCallInvite(sid, data["twi_from"], data["twi_to"] ?: ""), null)
                true
            }
            else -> false
        }
    }

    @JvmStatic
    fun connect(context: Context, options: ConnectOptions, listener: Call.Listener): Call {
        val call = Call("CA" + System.nanoTime(), options.params["to"] ?: "", listener)
        activeCalls.add(call)
        val main = Handler(Looper.getMainLooper())
        main.post { if (call.state == Call.State.CONNECTING) { call.state = Call.State.RINGING; listener.onRinging(call) } }
        main.postDelayed({ if (call.state == Call.State.RINGING) call.answered() }, RING_MILLIS)
        return call
    }

    /** How long an outgoing call rings before the other side answers. */
    const val RING_MILLIS = 3000L
}
