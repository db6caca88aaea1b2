/*
 * Drives the full-screen call screen for an incoming or outgoing call, picked by the serialized
 * "reason" argument. On view creation it starts audio device tracking and starts the matching
 * sound unless one is already pending. It then observes call state, starting the chronometer on
 * CONNECTED and passing every state to CallStateUpdater, and wires each button to a click action
 * object that receives this fragment. onResume refreshes layout visibility, re-acquires the shared
 * wake lock when the proximity level is supported, darkens the status bar and redisplays the
 * selected device; onStop releases the lock and restores the light status bar.
 */
package com.raltafen.chalkboard.ui.main.calls.incall

import app.analytics.ErrorLogger
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import audio.getDisplayName
import audio.getIconRes
import app.ui.multiselect.BindingFragment
import com.twilio.audioswitch.AudioDevice
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentInCallFullScreenBinding
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import phonebook.helpers.DebouncedClickListener
import phonebook.helpers.setDebouncedClick
import app.incall.CallStateUpdater
import incall.AnswerClickAction
import incall.AudioDeviceClickAction
import incall.DeclineClickAction
import incall.HangupClickAction
import incall.KeypadClickAction
import incall.MinimizeClickAction
import incall.MuteClickAction
import incall.ScheduleStartTask
import java.util.Timer
import app.navigation2.CallNavigator
import org.koin.android.ext.android.inject
import com.raltafen.chalkboard.models.CallState
import app.voip.SessionCache
import app.voip.VoipCallHandler

class InCallFullScreenFragment : BindingFragment<FragmentInCallFullScreenBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentInCallFullScreenBinding =
        FragmentInCallFullScreenBinding::inflate

    /**
     * The Koin Lazy is kept as its own value, and callNavigator reads through it, so the navigator
     * is resolved on first access to either.
     */
    internal val trackerLazy = inject<CallNavigator>()
    internal val callNavigator by trackerLazy

    internal val callViewModel by inject<VoipCallHandler>()

    /**
     * Supplies both the nullable wakeLock and the nullable powerManager, so every use below goes
     * through safe calls.
     */
    private val wakeLockManager by inject<SessionCache>()

    private val callTimer by inject<ErrorLogger>()

    internal var statusText = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callTimer.clearBreadcrumbs()

        // The cast is non-null, so the arguments must carry "reason"; a missing bundle or key
        // makes this cast throw.
        val reason =
            arguments?.getSerializable("reason") as ShowInCallFullScreenReason

        // The AudioSwitch listener receives the device list and the selected device; only a
        // non-null selection updates the icon, label and mute state.
        callViewModel.audioSwitch?.start { _, audioDevice ->
            audioDevice?.let { device ->
                updateAudioDevice(device)
            }
        }

        when (reason) {
            ShowInCallFullScreenReason.OUTGOING -> {
                with(callViewModel.soundPoolManager) {
                    // A pending outgoing sound skips routing, activation and playback, so running
                    // this again does not replay the sound.
                    if (!pendingOutgoing) {
                        callViewModel.updateAudioRoute(false)
                        callViewModel.audioSwitch?.activate()
                        playOutgoing()
                    }
                }
            }
            ShowInCallFullScreenReason.INCOMING -> {
                with(callViewModel.soundPoolManager) {
                    if (!pendingIncoming) {
                        // Unlike the outgoing path, the incoming path selects the route through
                        // selectEarpieceOrSpeaker and does not activate AudioSwitch here.
                        callViewModel.selectEarpieceOrSpeaker(true)
                        playIncoming()
                    }
                }
            }
            else -> {}
        }

        // Runs for every emitted state; each CONNECTED emission resets the chronometer base from
        // callStartTime, and a new CallStateUpdater is built per state.
        callViewModel.callStateReadOnly.observe(viewLifecycleOwner) {
            if (it == CallState.CONNECTED) {
                startChronometer()
            }

            CallStateUpdater(this)(it)
        }

        // Only a false result is handled: the label is recomputed from the current selection,
        // while the icon stays as it was.
        onChildCoordinatorResultFromDialog(R.id.inCallFullScreenFragment, "audio_device_selected") { result: Boolean ->
            if (!result) {
                binding?.apply {
                    val currentAudioDevice = callViewModel.audioSwitch?.selectedAudioDevice
                    // As in updateAudioDevice: with Bluetooth present the selected device shows its own
                    // name, otherwise the speaker label; with no selected device the label is empty.
                    val audioDeviceName = when {
                      currentAudioDevice != null && callViewModel.hasBluetoothDevice() -> currentAudioDevice.getDisplayName(context)
                      currentAudioDevice != null -> getString(R.string.speaker)
                      else -> ""
                    }

                    txtAudioDevice.text = audioDeviceName
                }
            }
        }

        binding?.apply {
            btnMinimize.setDebouncedClick(MinimizeClickAction(this@InCallFullScreenFragment))

            // Hangup gets an explicit 2000 ms window through DebouncedClickListener, whereas the
            // other buttons use setDebouncedClick.
            btnHangup.setOnClickListener(
                DebouncedClickListener(
                    2000L,
                    HangupClickAction(
                        this@InCallFullScreenFragment
                    )
                )
            )

            btnDecline.setDebouncedClick(DeclineClickAction(this@InCallFullScreenFragment))

            btnAnswer.setDebouncedClick(AnswerClickAction(this@InCallFullScreenFragment))

            btnKeyPad.setDebouncedClick(KeypadClickAction(this@InCallFullScreenFragment))

            // MuteClickAction also receives the binding itself, not only the fragment.
            btnMute.setDebouncedClick(
                MuteClickAction(
                    this@InCallFullScreenFragment,
                    this@apply
                )
            )

            btnAudioDevice.setDebouncedClick(AudioDeviceClickAction(this@InCallFullScreenFragment))
        }
    }


    /**
     * With Bluetooth present the device supplies its own icon and name; otherwise Speakerphone
     * shows speaker_2, any other device shows speaker_1, and the label is always the speaker
     * string.
     */
    private fun updateAudioDevice(audioDevice: AudioDevice){
        binding?.apply {
            if(callViewModel.hasBluetoothDevice()){
                btnAudioDevice.setImageResource(audioDevice.getIconRes(true))
                txtAudioDevice.text = audioDevice.getDisplayName(context)
            } else {
                val nextButtonImageRef = when (audioDevice) {
                    is AudioDevice.Speakerphone -> R.drawable.ic_audio_device_speaker_2
                    else -> R.drawable.ic_audio_device_speaker_1
                }

                btnAudioDevice.setImageResource(nextButtonImageRef)

                val audioDeviceName = getString(R.string.speaker)

                txtAudioDevice.text = audioDeviceName
            }

            // Re-applies the current mute state of the active call
            val muteState = callViewModel.call?.isMuted ?: false
            // With no call, muteState falls back to false and the safe call skips mute entirely.
            callViewModel.call?.mute(muteState)
        }
    }

    /**
     * The two layouts are set independently: an invite with no active call shows only
     * incomingCallLayout, an active call with no invite shows outgoingCallLayout and hangup, and
     * both can be visible or neither.
     */
    internal fun updateCallUi() {
        binding?.apply {
            val callInvite = callViewModel.callInvite != null
            val inCall = callViewModel.hasActiveCall()

            incomingCallLayout.visibility = if(callInvite) View.VISIBLE else View.GONE
            outgoingCallLayout.visibility = if(inCall) View.VISIBLE else View.GONE
            btnHangup.visibility = if(inCall) View.VISIBLE else View.GONE

            if(inCall){
                callTimer.resetReporting()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        callTimer.setUp()
    }

    override fun onStop() {
        super.onStop()
        with(wakeLockManager){
            // Releasing only a held lock matters, because release on an unheld reference-counted
            // WakeLock throws.
            if(wakeLock?.isHeld == true){
                wakeLock?.release()
            }

            activity?.apply {
                this.window.statusBarColor = this.getColor(R.color.background)
                WindowInsetsControllerCompat(window, window.decorView).let { insetsController ->
                    insetsController.isAppearanceLightStatusBars = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateCallUi()
        with(wakeLockManager){
            if(powerManager?.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK) == true){
                // Releasing first keeps repeated resumes from stacking acquire counts; the timeout
                // is 120 × 60 × 1000 = 7,200,000 ms.
                if(wakeLock?.isHeld == true){
                    wakeLock?.release()
                }

                wakeLock?.acquire(120 * 60 * 1000L /*120 MINUTES*/)
            }

            // Light status bar appearance is turned off for the dark carbon bar, and onStop turns
            // it back on with the background color.
            activity?.apply {
                this.window.statusBarColor = this.getColor(R.color.carbon)
                WindowInsetsControllerCompat(window, window.decorView).let { insetsController ->
                    insetsController.isAppearanceLightStatusBars = false
                }
            }

            // Resyncs icon, label and mute state with AudioSwitch's current selection on every
            // resume.
            callViewModel.audioSwitch?.selectedAudioDevice?.let {
                updateAudioDevice(it)
            }
        }
    }

    companion object{
        /**
         * Each call creates a new java.util.Timer whose task runs after 2000 ms on that timer's
         * own thread, not the main thread.
         */
        fun InCallFullScreenFragment.scheduleChronometerStart(){
            Timer().schedule(ScheduleStartTask(this), 2000)
        }

        /**
         * Chronometer shows elapsedRealtime minus base, so callStartTime must be in that timebase;
         * with base 10,000 and elapsedRealtime 75,000 it shows 01:05.
         */
        fun InCallFullScreenFragment.startChronometer() {
            binding?.apply {
                val chronometer = this.chronometer
                val txtStatus = this.txtStatus
                txtStatus.visibility = View.GONE
                chronometer.visibility = View.VISIBLE
                chronometer.base = callViewModel.callStartTime
                chronometer.start()
            }
        }

        const val NO_INDEX = 0
    }

}
