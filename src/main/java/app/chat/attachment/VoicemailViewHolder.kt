/*
 * Binds one voicemail entry of a chat list and shows an elapsed-time counter while it plays. bind
 * fills the timestamp and transcript and gives the playback button a listener; on PLAYING the
 * listener starts a one-second Timer, whose task posts a runnable to the main looper that writes
 * the elapsed seconds. The holder's timer and counter are the state these classes share, and every
 * state change cancels the timer and resets the counter to zero first.
 */
package app.chat.attachment

import androidx.appcompat.content.res.AppCompatResources
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.paging.BindableViewHolder
import app.format.formatDuration
import app.preferences.PreferenceStore
import com.raltafen.chalkboard.databinding.ItemVoicemailBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackListener
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import java.util.Timer
import java.util.TimerTask

class VoicemailViewHolder(
    private val binding: ItemVoicemailBinding,
    private val messages: List<ConversationMessage>,
    private val actionCallback: ChatDetailRecyclerAdapter.ChatEventListener,
    private val settings: PreferenceStore,
) : BindableViewHolder(binding.root) {

    private val mediaPlayer: MediaPlayer? = null
    /**
     * Each state change cancels the current timer before starting a new one, so only one timer
     * runs per holder.
     */
    private var progressTimer: Timer? = null
    /**
     * Grows by 1000 on each tick update and is reset to 0 on each playback state change.
     */
    private var elapsedMillis: Long = 0L

    /**
     * Clears the name so that text from an earlier entry does not show on a reused view before
     * bind sets it.
     */
    override fun prepare() {
        binding.nameView.text = ""
    }

    override fun bind(position: Int) {
        prepare()
        val message = messages[position]

        with(binding) {
            nameView.text = message.timestamp

            // The transcript shows only when the setting is on and the transcript is neither null
            // nor empty, and the progress layout's background drawable changes to match.
            val shouldShowInfo =
                settings.transcriptEnabled && !message.voicemailTranscript.isNullOrEmpty()

            if (shouldShowInfo) {
                transcriptLayout.visibility = View.VISIBLE
                dateView.text = message.voicemailTranscript
                progressLayout.background =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.voicemail_rounded_corner_bottom_left,
                    )
            } else {
                transcriptLayout.visibility = View.GONE
                dateView.text = ""
                progressLayout.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.rounded_corners)
            }

            // A new listener is made on each bind, so it always points at this holder and its
            // binding.
            playbackButton.initialize(
                newUrl = message.voicemailUrl,
                mediaPlayer,
                PlaybackStateListener(binding, this@VoicemailViewHolder)
            )
        }
    }

    class PlaybackStateListener(
        private val binding: ItemVoicemailBinding,
        private val holder: VoicemailViewHolder,
    ) : VoicemailPlaybackListener {

        override fun onStateChanged(state: VoicemailPlaybackButton.VoicemailPlaybackButtonState) {
            holder.progressTimer?.cancel()
            holder.elapsedMillis = 0

            // Any state other than PLAYING, NOT_PLAYING or ERROR leaves the duration text as it
            // is, with the timer already stopped.
            when (state) {
                VoicemailPlaybackButton.VoicemailPlaybackButtonState.PLAYING -> {
                    holder.progressTimer = Timer("progress_update_timer").apply {
                        // The first tick runs with 0 ms delay and then every 1000 ms: ticks one to
                        // three show 0, 1 and 2 seconds, leaving the counter at 3000.
                        scheduleAtFixedRate(ProgressTimerTask(binding, holder), 0, 1_000L)
                    }
                }

                VoicemailPlaybackButton.VoicemailPlaybackButtonState.NOT_PLAYING -> {
                    binding.durationView.text = ""
                }

                VoicemailPlaybackButton.VoicemailPlaybackButtonState.ERROR -> {
                    binding.durationView.text = ""
                }

                else -> {}
            }
        }

        override fun onError(e: Throwable) {
            // Playback errors are passed to the chat's event listener rather than handled here.
            holder.actionCallback.onError(e)
        }

        private class ProgressTimerTask(
            private val binding: ItemVoicemailBinding,
            private val holder: VoicemailViewHolder,
        ) : TimerTask() {

            override fun run() {
                // Views may only be touched on the main thread, so the update is posted there.
                val mainLooper = Looper.getMainLooper()
                if (mainLooper != null) {
                    Handler(Looper.getMainLooper()).post(ProgressUpdateRunnable(binding, holder))
                } else {
                    // With no main looper, the same update runs on the timer's own thread.
                    binding.durationView.text = holder.elapsedMillis
                        .div(1_000L)
                        .formatDuration()
                    holder.elapsedMillis += 1_000L
                }
            }
        }

        private class ProgressUpdateRunnable(
            private val binding: ItemVoicemailBinding,
            private val holder: VoicemailViewHolder,
        ) : Runnable {
            override fun run() {
                // The counter is cut to whole seconds before formatting and advanced only after
                // the text is set, so each tick shows the time before its own second is added.
                binding.durationView.text = holder.elapsedMillis
                    .div(1_000L)
                    .formatDuration()

                holder.elapsedMillis += 1_000L
            }
        }
    }
}
