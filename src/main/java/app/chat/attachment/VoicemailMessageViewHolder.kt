/*
 * Binds one voice-note row of a chat thread. bind reads the message at the given position from
 * items, wires the playback button to an elapsed-time display, aligns the bubble by sender, and
 * then picks which upload and delivery status views to show. The status choice is driven by
 * attachmentCallback, which is queried in order with canRetry, isSelectedAt, isFromSelf and
 * isDeletable for the message id. progressTimer and elapsedSeconds are shared between successive
 * playback state callbacks on the same holder. prepare runs first in each bind because it restores
 * the alpha, error icon and badge that later steps may change.
 */
package app.chat.attachment

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import challenge.ui.ActionClickListener as IndexedClickListener
import app.format.formatDuration
import app.forms.ClickActionListener
import androidx.navigation.NavController
import app.navigation2.MessagingNavigator
import app.paging.BindableViewHolder
import app.time.formatElapsedSeconds
import com.raltafen.chalkboard.databinding.ItemAttachmentVoiceNoteThreadBinding
import app.ui.multiselect.ViewClickDispatcher
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackListener
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailUploadDelegate
import java.util.Timer
import java.util.TimerTask

class VoicemailMessageViewHolder(
    val binding: ItemAttachmentVoiceNoteThreadBinding,
    items: ArrayList<ConversationMessage>,
    val viewersCoordinator: MessagingNavigator,
    val callback: ChatDetailRecyclerAdapter.ChatEventListener,
    val navController: NavController,
    attachmentViewHolderCallback: ChatDetailUploadDelegate
) : BindableViewHolder(binding.root) {
    /**
     * The steps run in a fixed order, so later ones win: reset, then duration and playback, then
     * alignment, then attachment status, then delivery status. The delivery step may hide the
     * timestamp and dim the row again.
     */
    override fun bind(position: Int) {
        with(binding) {
            // A holder is rebound to different messages, so alpha and the two error views are
            // reset here before any branch below sets them.
            prepare()
            val message = items[position]
            // Before playback starts, the row shows the full length, and formatDuration receives
            // the millisecond value directly.
            durationView.text = formatDuration(message.audioVideoLengthInMilliSeconds)
            val attachmentUrl = message.mediaUrl

            playbackButton.initialize(attachmentUrl, player, object : VoicemailPlaybackListener {
                override fun onStateChanged(state: VoicemailPlaybackButtonState) {
                    // Every state change stops the current timer and zeroes the counter. So at
                    // most one timer from this holder ticks, and each PLAYING run starts from
                    // zero.
                    progressTimer?.cancel()
                    elapsedSeconds = 0L

                        when (state) {
                            VoicemailPlaybackButtonState.NOT_PLAYING -> {
                                durationView.text = formatDuration(message
                                        .audioVideoLengthInMilliSeconds)
                            }
                            VoicemailPlaybackButtonState.PLAYING -> {

                                    // The timer thread is non-daemon and ticks at a fixed
                                    // one-second rate with no initial delay, so the first tick
                                    // shows zero at once.
                                    progressTimer = Timer("progress_update_timer", false).apply {
                                        scheduleAtFixedRate(object : TimerTask() {
                                            override fun run() {
                                                // The TimerTask runs on the timer's own thread, so
                                                // updates are posted through a main-looper Handler.
                                                // Only when getMainLooper returns null is the text
                                                // written from the timer thread.
                                                val mainLooper = Looper.getMainLooper()
                                                if (mainLooper == null) {
                                                    durationView.text = formatElapsedSeconds(elapsedSeconds / 1000)
                                                    elapsedSeconds += 1000
                                                } else {
                                                    Handler(Looper.getMainLooper())
                                                            .post(Runnable {
                                                                // The counter holds milliseconds: after three ticks
                                                                // it holds 3000, and 3000 / 1000 passes 3 to
                                                                // formatElapsedSeconds.
                                                                durationView.text = formatElapsedSeconds(elapsedSeconds / 1000)
                                                                elapsedSeconds += 1000
                                                            })
                                                }
                                            }
                                        }, 0L, 1000L)
                                    }
                                }
                            // After an error the full length is shown again, the same as for
                            // NOT_PLAYING.
                            VoicemailPlaybackButtonState.ERROR -> {
                                durationView.text = formatDuration(message
                                        .audioVideoLengthInMilliSeconds)
                            }
                            else -> Unit
                        }
                }

                // Playback errors go to the same ChatEventListener that the row uses elsewhere.
                override fun onError(thr: Throwable) {
                    callback.onError(thr)
                }
            })

            // Sent messages align to the end of the row and received ones to the start. Later
            // failure branches may replace these params with defaultLayoutParams.
            val linearLayoutOptions = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    if (message.isSender) {
                        gravity = Gravity.END
                    } else {
                        gravity = Gravity.START
                    }
                }
            bodyLayout.layoutParams = linearLayoutOptions

            // A message whose id is the string "0" is drawn at half opacity, whatever its status.
            if (message.id == "0") containerLayout.alpha = 0.5f
            // Action 0 is passed for a tap on the whole row.
            root.setOnClickListener(VoiceNoteClickListener(this@VoicemailMessageViewHolder, message, 0))

            val messageId = message.id
            // canRetry chooses between the plain layout, which shows only the timestamp, and the
            // status layout below, which always dims the row.
            val hasObserver: Boolean = attachmentCallback.canRetry(messageId)
            if (hasObserver.not()) {
                cancelAll.visibility = GONE
                retry.visibility = GONE
                attachmentStatus.visibility = GONE
                attachmentStatusLoading.visibility = GONE
                attachmentStatusFailedIcon.visibility = GONE
                txtTimestamp.visibility = VISIBLE
                txtTimestamp.text = message.timestamp
            } else {
                containerLayout.alpha = 0.5f

                // isSelectedAt, checked with both position and id, chooses between showing live
                // status text and hiding every status view.
                val showTransferring: Boolean = attachmentCallback.isSelectedAt(position, messageId)
                if (showTransferring) {
                    txtTimestamp.visibility = GONE
                    attachmentStatus.visibility = VISIBLE
                    attachmentStatusLoading.visibility = VISIBLE
                    val status = message.attachmentStatus
                    when (status) {
                        // UPLOADING and UPLOADED share the same views. For own messages,
                        // isDeletable picks between a plain sending label and the formatted text
                        // with retry and cancel buttons.
                        ConversationMessage.AttachmentStatus.UPLOADING, ConversationMessage.AttachmentStatus.UPLOADED -> {
                            val isSelf = attachmentCallback.isFromSelf(messageId)

                            if (isSelf) {
                                attachmentStatusFailedIcon.visibility = GONE
                                attachmentStatusLoading.visibility = INVISIBLE
                                attachmentStatus.visibility = VISIBLE
                                val isDeletable = attachmentCallback.isDeletable(messageId)
                                if (isDeletable) {
                                    cancelAll.visibility = GONE
                                    retry.visibility = GONE
                                    attachmentStatus.text = attachmentStatus.context.getString(R.string.sending_message)
                                } else {
                                    cancelAll.visibility = VISIBLE
                                    retry.visibility = VISIBLE

                                    attachmentStatus.text = attachmentCallback
                                            .formatText(messageId)
                                    retry.setOnClickListener(VoiceNoteClickListener(this@VoicemailMessageViewHolder, message, 1))
                                    // MessageActionListener with any action other than 0 calls
                                    // onCancelAttachment with this message id.
                                    cancelAll.setOnClickListener(MessageActionListener(this@VoicemailMessageViewHolder, message, 1))
                                }
                            } else {
                                // For messages not from self, only the formatted timestamp and a
                                // loading indicator are shown.
                                attachmentStatus.text = attachmentCallback.formatTimestamp(messageId)
                                cancelAll.visibility = GONE
                                retry.visibility = GONE
                                attachmentStatus.visibility = VISIBLE
                                attachmentStatusLoading.visibility = VISIBLE
                                attachmentStatusFailedIcon.visibility = GONE
                                txtTimestamp.visibility = GONE
                            }
                        }
                        ConversationMessage.AttachmentStatus.FAILED_UPLOADING -> {
                            val isSelf = attachmentCallback.isFromSelf(messageId)
                            if (isSelf) {
                                errorIcon.visibility = VISIBLE
                                // This replaces the gravity params set above, so a failed own
                                // upload loses its start or end alignment for this bind.
                                bodyLayout.layoutParams = attachmentCallback.defaultLayoutParams()
                                cancelAll.visibility = VISIBLE
                                retry.visibility = VISIBLE
                                attachmentStatus.visibility = VISIBLE
                                attachmentStatusFailedIcon.visibility = VISIBLE
                                attachmentStatusLoading.visibility = INVISIBLE

                                attachmentStatus.text = attachmentCallback.formatText(messageId)
                                retry.setOnClickListener(ViewClickDispatcher(this@VoicemailMessageViewHolder, 10, message))
                                cancelAll.setOnClickListener(IndexedClickListener(this@VoicemailMessageViewHolder, 8, message))
                            } else {
                                attachmentStatus.text = attachmentCallback.formatTimestamp(messageId)
                                cancelAll.visibility = GONE
                                retry.visibility = GONE
                                attachmentStatusFailedIcon.visibility = GONE
                            }
                        }
                        // FAILED_SENDING shows retry and cancel for every sender, without the
                        // isFromSelf check that the other statuses use.
                        ConversationMessage.AttachmentStatus.FAILED_SENDING -> {
                            cancelAll.visibility = VISIBLE
                            retry.visibility = VISIBLE
                            attachmentStatus.visibility = VISIBLE
                            attachmentStatusFailedIcon.visibility = VISIBLE
                            attachmentStatusLoading.visibility = INVISIBLE
                            attachmentStatus.text = attachmentStatus.context.getString(R.string.error_sending_message)
                            retry.setOnClickListener(ClickActionListener(this@VoicemailMessageViewHolder, 11, message))
                            cancelAll.setOnClickListener(ChatActionClickListener(this@VoicemailMessageViewHolder, 3, message))
                        }
                        else -> Unit
                    }
                } else {
                    // When the row is not selected, only the error icon is decided here: for own
                    // messages it shows on FAILED_UPLOADING and hides on UPLOADED. All status
                    // views and the timestamp are hidden afterwards.
                    val isSelf = attachmentCallback.isFromSelf(messageId)
                    if (isSelf) {
                        when (message.attachmentStatus) {
                            ConversationMessage.AttachmentStatus.FAILED_UPLOADING -> {
                                errorIcon.visibility = VISIBLE
                                bodyLayout.layoutParams = attachmentCallback.defaultLayoutParams()
                            }
                            ConversationMessage.AttachmentStatus.UPLOADED -> {
                               errorIcon.visibility = GONE
                            }
                            else -> Unit
                        }
                    } else {
                        errorIcon.visibility = GONE
                    }
                    cancelAll.visibility = GONE
                    retry.visibility = GONE
                    attachmentStatus.visibility = GONE
                    attachmentStatusLoading.visibility = GONE
                    attachmentStatusFailedIcon.visibility = GONE
                    txtTimestamp.visibility = GONE
                }
            }

            if (message.isSender) {
                val status = message.deliveryStatus
                // Both DELIVER_FAILED and SEND_FAILED count as undelivered, and other statuses
                // keep the views set by the branches above.
                val isUndelivered = status == ConversationMessageDeliveryStatus.DELIVER_FAILED || status == ConversationMessageDeliveryStatus.SEND_FAILED
                if (isUndelivered) {
                    // This runs after the attachment branches, so the badge replaces the timestamp
                    // even in the plain layout.
                    txtTimestamp.visibility = GONE
                    deliveryErrorBadge.visibility = VISIBLE
                    deliveryErrorBadge.text = deliveryErrorBadge.context.getString(R.string.undelivered)
                    // Action 0 on MessageActionListener resends the message through
                    // onRetryMessage.
                    deliveryErrorBadge.setOnClickListener(MessageActionListener(this@VoicemailMessageViewHolder, message, 0))
                    containerLayout.alpha = 0.5f
                }
            }
        }
    }

    /**
     * Called at the start of bind, it resets only alpha, errorIcon and deliveryErrorBadge, and
     * leaves the other status views to bind's branches.
     */
    override fun prepare() {
        with(binding) {
            containerLayout.alpha = 1f
            errorIcon.visibility = View.GONE
            deliveryErrorBadge.visibility = GONE
        }
    }
    /**
     * A read-only List view over the ArrayList given to the constructor.
     */
    val items: List<ConversationMessage> = items
    val player: MediaPlayer? = null
    /**
     * Set while PLAYING and cancelled on the next state change of this holder's playback button.
     */
    var progressTimer: Timer? = null
    /**
     * Shared by the timer ticks and reset on each state change. It steps by 1000 per tick and is
     * divided by 1000 before display.
     */
    var elapsedSeconds: Long = 0L
    /**
     * The constructor delegate is stored under the MessageCallbacks type, so it must implement
     * that interface. Every status query in bind goes through it.
     */
    val attachmentCallback: ChatDetailRecyclerAdapter.MessageCallbacks = attachmentViewHolderCallback

    companion object {
        const val NO_VALUE = 0
    }
}
