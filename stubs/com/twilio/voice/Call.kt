// Stand-in for the Twilio Voice SDK's Call (see Voice.kt).
package com.twilio.voice

import android.os.Handler
import android.os.Looper

class Call internal constructor(val sid: String?, val to: String, private val listener: Listener) {

    enum class State { CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED }

    enum class CallQualityWarning {
        WARN_HIGH_JITTER, WARN_HIGH_RTT, WARN_HIGH_PACKET_LOSS, WARN_LOW_MOS, WARN_CONSTANT_AUDIO_IN_LEVEL
    }

    interface Listener {
        fun onConnectFailure(call: Call, callException: CallException)
        fun onRinging(call: Call)
        fun onConnected(call: Call)
        fun onReconnecting(call: Call, callException: CallException)
        fun onReconnected(call: Call)
        fun onDisconnected(call: Call, callException: CallException?)
        fun onCallQualityWarningsChanged(
            call: Call,
            currentWarnings: MutableSet<CallQualityWarning>,
            previousWarnings: MutableSet<CallQualityWarning>
        ) {}
    }

    var state = State.CONNECTING
        internal set

    var isMuted = false
        private set

    /** The DTMF digits sent during the call. */
    val sentDigits = StringBuilder()

    /**
     * Only flips isMuted; no microphone audio is muted, unlike the real Call.
     */
    fun mute(mute: Boolean) {
        isMuted = mute
    }

    /**
     * Digits are only appended to sentDigits, and only while CONNECTED; the real SDK plays them as
     * DTMF tones on the call.
     */
    fun sendDigits(digits: String) {
        if (state == State.CONNECTED) sentDigits.append(digits)
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        Voice.activeCalls.remove(this)
        Handler(Looper.getMainLooper()).post { listener.onDisconnected(this, null) }
    }

    /** The other side answered. */
    fun answered() {
        state = State.CONNECTED
        Handler(Looper.getMainLooper()).post { listener.onConnected(this) }
    }

    /** The other side could not be reached: [errorCode] as the service gives it (31486 busy, 31603 declined). */
    fun failed(errorCode: Int, message: String) {
        state = State.DISCONNECTED
        Voice.activeCalls.remove(this)
        Handler(Looper.getMainLooper()).post { listener.onConnectFailure(this, CallException(errorCode, message)) }
    }

    /** The other side hung up. */
    fun remoteHangUp() {
        disconnect()
    }
}
