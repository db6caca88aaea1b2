/*
 * A bottom-sheet dialog that records microphone audio into a temporary file named by the view
 * model, then lets the user play it back, record again or save it. onViewBound copies the fragment
 * arguments into the view model, wires the buttons and binds view-model LiveData to the views.
 * startRecording creates and starts an AudioRecord, hands it to AudioRecorderUtils.recordAudio in
 * lifecycleScope, and on success starts a 10 ms progress timer and shows the stop label.
 * stopRecording, or the timer hitting maxDurationMs, switches to the recorded layout. The
 * recorder, player and timer fields are shared by these methods and released in onDestroyView;
 * viewModel must be assigned in onViewBound before any of them run.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.voip.AudioRecorderUtils
import app.voip.VoipCallHandler
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogCustomGreetingBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory.ErrorDialogBuilder
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import app.navigation2.ChatNavigator
import app.navigation2.ErrorNavigator
import app.navigation2.SettingsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permissions.PermissionChecker
import app.ui.multiselect.BindingBottomSheet
import app.chat.attachment.ChatActionClickListener
import app.voicemail.greeting.VoiceNoteCreatedHandler
import app.clicks.ClickDispatcher2
import app.forms.ClickActionListener
import app.voicemail.greeting.OnPlaybackResetHandler
import java.io.File

class CustomGreetingDialog :
    BindingBottomSheet<DialogCustomGreetingBinding>() {

    internal val permissionChecker: PermissionChecker by inject()
    internal val settingsNavigator: SettingsNavigator by inject()
    /**
     * Assigned only in onViewBound; every other method reads it, so calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: CustomGreetingViewModel
    internal val errorReporter: ErrorNavigator by inject()
    internal val routingNavigator: DialogNavigator by inject()

    /**
     * Non-null from a successful startRecording until stopRecording or onDestroyView;
     * startRecording reuses it instead of creating another when it is still set.
     */
    internal var audioRecorder: AudioRecord? = null
    /**
     * Set to true by a successful start and read through hasRecording.
     */
    internal var isRecording = false
    internal var mediaPlayer: MediaPlayer? = null
    internal val chatNavigator: ChatNavigator by inject()

    internal var progressTimer: Timer? = null
    /**
     * Gates the per-tick increment, so progress can be frozen while the timer thread keeps firing.
     */
    internal var isTimerRunning = false
    internal val recordingState: VoipCallHandler by inject()

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogCustomGreetingBinding =
        DialogCustomGreetingBinding::inflate

    internal val permissionLauncher =
        registerForActivityResult(RequestPermission()) {

        }

    override fun onViewBound() {
        isDraggable = false
        isCancelableOnTouchOutside = false
        // The delegate resolves lazily on the read below, with null as the single Koin parameter.
        val vm: CustomGreetingViewModel by viewModel { parametersOf(null) }
        viewModel = vm
        // Missing or non-Boolean arguments fall back to false, and a missing phoneNumberId becomes
        // an empty string.
        viewModel.isLongRecording = arguments?.getSerializable("is_for_attachment") as? Boolean ?: false
        viewModel.isRecording = arguments?.getSerializable("is_composer_empty") as? Boolean ?: false
        viewModel.phoneNumberId = arguments?.getString("phoneNumberId") ?: ""
        binding?.apply {
            btnClose.setOnClickListener(ClickDispatcher2(26, this@CustomGreetingDialog))
            btnPlayPause.setOnClickListener(ClickActionListener(this, 16, this@CustomGreetingDialog))
            btnRecord.setOnClickListener {
                // The button's own label is the recording flag: it reads stop_recording only while
                // startRecording's success step has run and stopRecording has not.
                if (btnRecord.getButtonTextViewText() == getString(R.string.stop_recording)) {
                    stopRecording()
                } else {
                    startRecording()
                }
            }
            btnReRecord.setOnClickListener {
                startRecording()
            }
            btnSave.setOnClickListener(ChatActionClickListener(this, 6, this@CustomGreetingDialog))
        }

        viewModel.nameValidationResult.observe(this, NameValidationObserver(this))
        viewModel.nameValidationResult.observe(this) {
            // Saving is allowed only for a VALID result; every other validation result disables
            // the button.
            binding?.btnSave?.isEnabled = it == CustomGreetingViewModel.VoicemailNameValidationResult.VALID
        }
        // Playback is reset through the handler before the sheet closes.
        viewModel.saveEvent.observe(this) {
            OnPlaybackResetHandler(this)(it)
            dismiss()
        }
        viewModel.errorEvent.observe(this) {
            errorReporter.showErrorDialog(
                findNavController(),
                it,
                ErrorDialogBuilder.fromThrowable(it, null)
            )
        }
        viewModel.progressPercent.observe(this) {
            binding?.progressBar?.progress = it
        }
        viewModel.elapsedText.observe(this) {
            binding?.txtElapsedTime?.text = it
        }
        viewModel.remainingText.observe(this) {
            binding?.txtRemainingTime?.text = it

        }
        // cancelProgressTimer sets this flag on every call, so each cancel also zeroes the bar.
        viewModel.recordingLimitReached.observe(this) {
            if (it) {
                binding?.progressBar?.progress = 0
            }
        }

        viewModel.nameText.observe(this) {
            binding?.fieldVoicemailName?.setText(it)
            VoiceNoteCreatedHandler(this)(it)

        }
        // Starts from the idle layout, with only the record button shown.
        updateUi()
    }

    /**
     * Stops an active recording, or otherwise pauses playback when the play button reads pause,
     * and closes the sheet in every case.
     */
    internal fun onActionButtonClicked() {
        binding?.btnPlayPause?.apply {
            val buttonText = getButtonTextViewText()
            if (this@CustomGreetingDialog.binding?.btnRecord?.getButtonTextViewText() == getString(R.string.stop_recording)) {
                stopRecording()
            } else if (buttonText == getString(R.string.pause)) {
                pausePlayback()
            }
        }

        dismiss()
    }

    /** A take was recorded (or is being recorded) in this dialog. */
    internal val hasRecording get() = isRecording

    internal fun dismissGreeting() = onActionButtonClicked()

    /** The lose-changes prompt's confirm: drops this dialog's take and the typed name, then closes. */
    internal fun discardEdits() {
        // File.delete returns false rather than throwing when the file does not exist.
        File(viewModel.temporaryVoicemailFileName).delete()
        binding?.fieldVoicemailName?.setText("")
        dismissGreeting()
    }

    /**
     * Outside long-recording mode the previous recording is deleted first, and failures go to the
     * error dialog; the record button then stays disabled while callStateMerged is true.
     */
    internal fun observeRecordingState() {
        binding?.btnSave?.updateColors()
        if (!viewModel.isLongRecording) {
            AudioRecorderUtils.deleteLastRecording {
                errorReporter.showErrorDialog(
                    findNavController(),
                    it,
                    ErrorDialogBuilder.fromThrowable(it, null)
                )
            }
        }

        recordingState.callStateMerged.observe(viewLifecycleOwner) { isRecording ->
            binding?.btnRecord?.isEnabled = !isRecording
        }
    }

    internal fun pausePlayback() {
        // Clearing the flag leaves the timer scheduled but stops its increments, so the elapsed
        // time holds where playback paused.
        isTimerRunning = false
        mediaPlayer?.pause()
        binding?.btnPlayPause?.apply {
            setButtonTextViewText(getString(R.string.play))
            leftImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_play, null)
        }

    }

    /**
     * Long-recording mode hides the name field and picks the label for the save button; in every
     * mode the view then resets to the idle layout with the timer cancelled.
     */
    internal fun updateUi() {
        if (viewModel.isLongRecording) {
            binding?.let {
                // This branch runs only when isLongRecording is true, so the cap set here is
                // 120_000 ms, two minutes.
                viewModel.maxDurationMs = if (viewModel.isLongRecording) 120_000 else 30_000
                it.fieldVoicemailName.isVisible = false
                it.textView.text = getString(R.string.record_your_voice_note)
                // This flag holds the is_composer_empty argument: true shows send_now, false shows
                // attach.
                if (viewModel.isRecording) {
                    it.btnSave.setButtonTextViewText(getString(R.string.send_now))
                } else {
                    binding?.btnSave?.setButtonTextViewText(getString(R.string.attach))
                }
                // Recording is blocked while the call handler reports an active call.
                it.btnRecord.isEnabled = !recordingState.hasActiveCall()
            }
        }
        cancelProgressTimer()
        binding?.apply {
            btnRecord.updateColors()
            btnPlayPause.isVisible = false
            btnReRecord.isVisible = false
            btnRecord.isVisible = true
            btnSave.isVisible = false
            btnSave.updateColors()
            btnPlayPause.updateColors()
        }
    }

    /**
     * Switches to the after-recording layout, which hides record and shows play, re-record and
     * save.
     */
    internal fun showRecordedState() {
        cancelProgressTimer()
        binding?.apply {
            btnRecord.updateColors()
            btnRecord.isVisible = false
            btnPlayPause.isVisible = true
            btnReRecord.isVisible = true
            btnSave.isVisible = true
            btnSave.updateColors()
            btnPlayPause.updateColors()
        }
    }


    // Advances the progress by 10 ms every 10 ms on the main thread until the limit is reached
    internal fun startProgressTimer(onEnv: () -> Unit) {
        // Cancelling first keeps two timers from both adding 10 ms per tick to the elapsed time.
        progressTimer?.cancel()

        isTimerRunning = true
        // A non-daemon thread runs the task right away and then every 10 ms; the time counted is
        // ticks times 10 ms, not measured wall time.
        val timer = Timer("progress_update_timer", false)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                // With a main looper, each tick is posted there so view-model and view updates run
                // on the main thread; without one, the tick runs on the timer thread.
                if (Looper.getMainLooper() != null) {
                    Handler(
                        Looper.getMainLooper()
                    ).post {
                        // With a 30_000 ms cap, 3000 running ticks bring elapsedMs to 30_000; the
                        // next tick then cancels the timer and runs onEnv, which is stopRecording
                        // or stopPlayback.
                        if (viewModel.elapsedMs >= viewModel.maxDurationMs) {
                            cancelProgressTimer()
                            onEnv.invoke()
                        } else {
                            if (isTimerRunning) {
                                viewModel.updateProgress(viewModel.elapsedMs + 10)
                            }
                        }
                    }
                } else {
                    if (viewModel.elapsedMs >= viewModel.maxDurationMs) {
                        cancelProgressTimer()
                        onEnv.invoke()
                    } else {
                        if (isTimerRunning) {
                            viewModel.updateProgress(viewModel.elapsedMs + 10)
                        }
                    }
                }
            }
        }, 0, 10)
        progressTimer = timer
    }

    internal fun startRecording() {

        // run only calls the block with the scope as receiver, so this body runs synchronously on
        // the calling thread; only recordAudio is launched as a coroutine.
        lifecycleScope.run {
            var localAudioRecorder = audioRecorder
            val temporaryRecordingFileName = viewModel.temporaryVoicemailFileName

            // Resets to the idle layout and shows the error dialog only while the fragment is
            // visible.
            val onError: (Throwable) -> Unit = {
                updateUi()
                if (isVisible) {
                    errorReporter.showErrorDialog(
                        findNavController(),
                        it,
                        ErrorDialogBuilder.fromThrowable(it, null)
                    )
                }
            }

            // Stores the recorder, sets the cap (120_000 ms for long recordings, otherwise 30_000
            // ms), and starts a timer that ends in stopRecording. It then shows the stop label
            // that the click handlers compare against.
            val onSuccess: (AudioRecord) -> Unit = {
                audioRecorder = it
                viewModel.maxDurationMs = if (viewModel.isLongRecording) 120_000 else 30_000
                isRecording = true

                startProgressTimer {
                    stopRecording()
                }
                binding?.apply {
                    btnPlayPause.isVisible = false
                    btnReRecord.isVisible = false
                    btnSave.isVisible = false
                    btnRecord.setButtonTextViewText(getString(R.string.stop_recording))
                    btnRecord.leftImageDrawable = (
                        ResourcesCompat.getDrawable(
                            btnRecord.resources,
                            R.drawable.ic_microphone,
                            null
                        )
                    )
                    btnRecord.setPrimaryColor(
                        ResourcesCompat.getColor(
                            btnRecord.resources,
                            R.color.concrete,
                            null
                        )
                    )
                    btnRecord.setSecondaryColor(
                        ResourcesCompat.getColor(
                            btnRecord.resources,
                            R.color.lightRed,
                            null
                        )
                    )
                    btnRecord.updateColors()
                    this.btnRecord.isVisible = true
                }
            }
            try {
                if (localAudioRecorder == null) {
                    // Mono 16-bit PCM from the microphone at 44.1 kHz
                    localAudioRecorder =
                        AudioRecord(
                            MediaRecorder.AudioSource.MIC,
                            44100,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            AudioRecorderUtils.minBufferSize
                        )
                }
                val recorder: AudioRecord = localAudioRecorder

                // A recorder that failed to initialise, for example when the microphone cannot be
                // opened, is released, and its state number goes into the error message.
                if (recorder.state != AudioRecord.STATE_INITIALIZED) {
                    recorder.release()
                    if (Looper.getMainLooper() != null) {
                        Handler(Looper.getMainLooper()).post {
                            onError(Exception("error ${recorder.state}"))
                        }
                    } else {
                        onError(Exception("error ${recorder.state}"))
                    }
                } else {
                    // The recorder is started before recordAudio is launched, so the coroutine
                    // reads from a running recorder; recordAudio writes to the temporary file and
                    // reports failures through onError.
                    recorder.startRecording()
                    lifecycleScope.launch {
                        AudioRecorderUtils.recordAudio(
                            recorder,
                            temporaryRecordingFileName,
                            onError
                        )
                    }
                    // Posting means the UI switches to the recording state only after this method
                    // returns.
                    if (Looper.getMainLooper() != null) {
                        Handler(Looper.getMainLooper()).post {
                            onSuccess.invoke(recorder)
                        }
                    } else {
                        onSuccess.invoke(recorder)
                    }
                }
            } catch (e: Exception) {
                // Only a recorder created in this call is released here; a reused one is still
                // held in the field and is released later by stopRecording or onDestroyView.
                if (localAudioRecorder !== audioRecorder) {
                    localAudioRecorder?.release()
                }
                if (Looper.getMainLooper() != null) {
                    Handler(Looper.getMainLooper()).post {
                        onError(e)
                    }
                } else {
                    onError(e)
                }
            }
        }
    }

    /**
     * Starts a timer whose limit ends in stopPlayback, and turns the button into a pause button.
     */
    internal fun playRecording() {
        startProgressTimer {
            stopPlayback()
        }
        binding?.btnPlayPause?.apply {
            hideLoading()
            updateColors()
            setButtonTextViewText(getString(R.string.pause))
            leftImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_pause, null)
        }
    }

    internal fun stopPlayback() {
        // Exceptions from stop or release are swallowed, and the field is cleared either way.
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            } catch (e: Exception) {
            }
        }
        mediaPlayer = null
        cancelProgressTimer()
        binding?.btnPlayPause?.apply {
            setButtonTextViewText(getString(R.string.play))
            leftImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_play, null)
        }
    }

    /**
     * Besides stopping the timer, this sets the limit flag, whose observer zeroes the bar, and
     * passes -1 to updateProgress.
     */
    internal fun cancelProgressTimer() {
        isTimerRunning = false
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
        viewModel.recordingLimitReached.value = true
        viewModel.updateProgress(-1L)
    }

    internal fun stopRecording() {
        // Cancelling first keeps a pending tick from calling stopRecording again; clearing
        // AudioRecorderUtils.isRecording comes before stop and release of the recorder.
        cancelProgressTimer()
        showRecordedState()
        AudioRecorderUtils.isRecording = false
        audioRecorder?.stop()  // Stop recording
        audioRecorder?.release()
        audioRecorder = null
    }

    /**
     * Runs the same recorder, player and timer teardown as stopRecording and stopPlayback, without
     * touching any views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isTimerRunning = false
        progressTimer?.cancel()
        progressTimer = null
        AudioRecorderUtils.isRecording = false
        audioRecorder?.stop()  // Stop recording
        audioRecorder?.release() // Release the AudioRecord instance
        audioRecorder = null
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            } catch (e: Exception) {
            }
        }
        mediaPlayer = null
    }
}
