/*
 * Turns Twilio Voice call events into handler state. Each callback posts a CallState to the
 * handler's LiveData and records timing or analytics, and disconnects and some failures also run
 * the handler's cleanup. Connect failures are split by error code into token refresh, busy line,
 * declined and generic failure paths. For quality changes, only newly raised warnings are logged,
 * and the full current set is then summarized into one warning state.
 */
package app.voip

import android.os.SystemClock
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.raltafen.chalkboard.models.CallState
import java.util.Timer
import phonebook.helpers.supportedCodes

class VoipCallListener(
    private val handler: VoipCallHandler,
) : Call.Listener {

    override fun onReconnected(call: Call) {
        handler.callStartTime = SystemClock.elapsedRealtime()
        handler.callState.postValue(CallState.CONNECTED)
        handler.techAnalytics.logDebug(call.sid ?: "")
    }


    override fun onReconnecting(call: Call, callException: CallException) {
        handler.callState.postValue(CallState.RECONNECTING)
        handler.techAnalytics.setTag(call.sid ?: "")
    }

    override fun onConnectFailure(call: Call, error: CallException) {
        // Codes in supportedCodes drop the call reference and ask for a token refresh, without
        // logging a call event.
        if (supportedCodes.contains(error.errorCode)) {
            handler.call = null
            handler.callState.postValue(CallState.FAILURE_REFRESH_TOKEN)
        } else if (error.errorCode == 31486) {
            handler.logCallEvent()
            handler.callState.postValue(CallState.FAILURE_LINE_BUSY)

            // Stops any current sound, then plays the busy tone once (loop count 0), but only if
            // the pool is ready and nothing is playing.
            with(handler.soundPoolManager) {
                stop()
                if (!soundPoolReady) {
                } else {
                    if (!isPlaying) {
                        soundPool?.play(lineBusySoundId, volume, volume, 1, 0, 1.0f)
                        isPlaying = false
                    }
                }
            }

            Timer().schedule(AudioReleaseTimerTask(handler), 3000)
        } else if (error.errorCode == 31600 ||
            error.errorCode == 31603
        ) {
            handler.clearCallState()
            handler.logCallEvent()
            handler.callState.postValue(CallState.FAILURE_DECLINED)
            handler.cleanUpCall()
        } else {
            handler.logCallEvent()
            handler.onCallFailed()
        }

        // This runs after every failure branch and logs the error against the call SID, or against
        // an empty string when there is none.
        handler.techAnalytics.logErrorWithCause(call.sid ?: "", error)
    }

    override fun onCallQualityWarningsChanged(
        call: Call,
        currentWarnings: MutableSet<Call.CallQualityWarning>,
        previousWarnings: MutableSet<Call.CallQualityWarning>
    ) {
        // New warnings are those in the current set but not the previous one. For example, current
        // {JITTER, RTT} and previous {RTT} give {JITTER}.
        val newWarnings = currentWarnings.intersect(previousWarnings).let {
            currentWarnings.toMutableSet().apply { removeAll(it) }
        }
        newWarnings.forEach {
            handler.techAnalytics.logWarningWithTimestamp(
                call.sid ?: "",
                it.name,
                System.currentTimeMillis().toString()
            )
            handler.productAnalytics.trackCallQualityIssue(call.sid ?: "", it.name)
        }
        // The summary uses all current warnings, not just new ones, and any of high jitter, RTT or
        // packet loss counts as a poor network.
        val poorNetwork = currentWarnings.contains(Call.CallQualityWarning.WARN_HIGH_JITTER) ||
                currentWarnings.contains(Call.CallQualityWarning.WARN_HIGH_RTT) ||
                currentWarnings.contains(Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS)
        val constantAudioLevel =
            currentWarnings.contains(Call.CallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL)

        if (poorNetwork && constantAudioLevel) {
            handler.callState.postValue(CallState.WARNING_BOTH)
        } else if (poorNetwork) {
            handler.callState.postValue(CallState.WARNING_POOR_NETWORK)
        } else if (constantAudioLevel) {
            handler.callState.postValue(CallState.WARNING_CONSTANT_AUDIO_LEVEL)
        } else {
            handler.callState.postValue(CallState.WARNING_NONE)
        }
    }

    override fun onRinging(call: Call) {
        handler.callState.postValue(CallState.RINGING)
        // Logs the SID of the handler's stored call, not the SID of the call passed in.
        handler.techAnalytics.logInfo(handler.call?.sid ?: "")

    }

    override fun onConnected(call: Call) {
        handler.updateAudioRoute(null)
        handler.soundPoolManager.stop()
        handler.callStartTime = SystemClock.elapsedRealtime()
        handler.callState.postValue(CallState.CONNECTED)
    }

    override fun onDisconnected(call: Call, e: CallException?) {
        // Cleanup runs before the state is cleared and the event is logged, and e may be null and
        // is passed to logThrowable as it is.
        handler.cleanUpCall()
        handler.clearCallState()
        handler.logCallEvent()
        handler.callState.postValue(CallState.DISCONNECT)
        handler.techAnalytics.logThrowable(call.sid ?: "", e)
    }
}
