/*
 * Binds one video message row in the chat list: it resets the recycled views, loads the thumbnail
 * and duration, sets the row click, and then picks which upload and retry controls to show. The
 * choice comes from the item's attachment status, together with the helper's canRetry,
 * isSelectedAt, isFromSelf and isDeletable answers for the message id. Each branch sets the same
 * group of views (cancel, retry, status text, spinner, failed icon, timestamp), so a recycled row
 * does not keep an earlier row's state. The sender delivery check runs last, so it can hide the
 * timestamp and dim the thumbnail whatever branch ran before it.
 */
package app.chat.attachment

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ConversationMessage.AttachmentStatus
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailUploadDelegate
import app.forms.ClickActionListener
import app.forms.ViewClickDispatcher
import app.login.ClickDispatcher
import app.ui.multiselect.ViewClickDispatcher as MessageClickDispatcher
import app.navigation2.MessagingNavigator
import app.paging.BindableViewHolder
import app.ui.binding2.AttachmentImageThreadBinding
import app.format.formatDuration
import challenge.ui.ActionClickListener
import androidx.navigation.NavController

class VideoMessageViewHolder(
    val binding: AttachmentImageThreadBinding,
    items: ArrayList<ConversationMessage>,
    val viewersCoordinator: MessagingNavigator,
    val callback: ChatDetailRecyclerAdapter.ChatEventListener,
    val navController: NavController,
    attachmentViewHolderCallback: ChatDetailUploadDelegate
) : BindableViewHolder(binding.root) {

    /**
     * This is the same list object the caller passed in, only typed read-only, so changes the
     * caller makes to it are seen at the next bind.
     */
    val items: List<ConversationMessage> = items

    /**
     * The upload delegate is stored under its MessageCallbacks type, so the delegate passed in
     * must implement that interface for this assignment to compile.
     */
    val attachmentStatusHelper: ChatDetailRecyclerAdapter.MessageCallbacks = attachmentViewHolderCallback

    /**
     * Rows are recycled, so this restores full opacity and hides the error icon and undelivered
     * badge before each bind.
     * Bind then dims or shows them again only where the message needs it.
     */
    override fun prepare() {
        binding.photoVideoThumbnail.alpha = 1.0f
        binding.errorIcon.visibility = GONE
        binding.deliveryErrorBadge.visibility = GONE

    }

    /**
     * position indexes items directly, so a position outside the list throws instead of binding an
     * empty row.
     */
    override fun bind(position: Int) {
        prepare()
            val item = items[position]
        // With no media URL the thumbnail is cleared instead of loaded.
        item.mediaUrl?.let {
            Glide.with(itemView).load(it).into(binding.photoVideoThumbnail)
        } ?: Glide.with(itemView).clear(binding.photoVideoThumbnail)
        // The play icon and the duration are shown on every video row, whatever its status.
        binding.videoPlayback.visibility = VISIBLE
        binding.timestamp.apply {
            visibility = VISIBLE
            text = formatDuration(item.audioVideoLengthInMilliSeconds)
        }
        // A new listener is made on each bind so that clicks act on this bind's item, not on the
        // message that last used the recycled row.
        itemView.setOnClickListener(VideoClickListener(this, item, binding))
        // The side-dependent layout is set first; a failed upload from this user later replaces it
        // with the helper's default params.
        binding.contentLayout.layoutParams = attachmentStatusHelper.layoutParamsFor(item.isSender)
        // When canRetry is false, the status controls are skipped and only the plain timestamp is
        // shown, in the outer else.
        val canRetry: Boolean = attachmentStatusHelper.canRetry(item.id)
        if (canRetry) {
            // Messages that can be retried are drawn at half opacity; prepare sets it back to 1.0
            // on the next bind.
            binding.photoVideoThumbnail.alpha = 0.5f
            val isSelected: Boolean =
                attachmentStatusHelper.isSelectedAt(position, item.id)
            if (isSelected) {
                // These are the defaults for a selected row. Each status case below changes only
                // the views it needs, and a status with no case keeps them.
                binding.txtTimestamp.visibility = GONE
                binding.attachmentStatus.visibility = VISIBLE
                binding.attachmentStatusLoading.visibility = VISIBLE
                when (item.attachmentStatus) {
                    AttachmentStatus.UPLOADING, AttachmentStatus.UPLOADED -> {
                        val isFromSelf: Boolean =
                            attachmentStatusHelper.isFromSelf(item.id)
                        if (isFromSelf) {
                            binding.attachmentStatusFailedIcon.visibility = GONE
                            // INVISIBLE hides the spinner but keeps its space, unlike GONE, so the
                            // status text does not shift.
                            binding.attachmentStatusLoading.visibility = INVISIBLE
                            binding.attachmentStatus.visibility = VISIBLE
                            val isDeletable: Boolean =
                                attachmentStatusHelper.isDeletable(item.id)
                            // A deletable upload shows only the sending text. A non-deletable one
                            // gets the helper's text plus retry and cancel buttons.
                            if (isDeletable) {
                                binding.cancelAll.visibility = GONE
                                binding.retry.visibility = GONE
                                binding.attachmentStatus.text =
                                    binding.attachmentStatus.context.getString(R.string.sending_message)
                            } else {
                                binding.cancelAll.visibility = VISIBLE
                                binding.retry.visibility = VISIBLE
                                binding.attachmentStatus.text =
                                    attachmentStatusHelper.formatText(item.id)
                                // Each button gets a dispatcher holding this holder, a fixed
                                // action code and the item; what the code does is decided by that
                                // dispatcher.
                                binding.retry.setOnClickListener(
                                    MessageClickDispatcher(
                                        this,
                                        9,
                                        item
                                    )
                                )
                                binding.cancelAll.setOnClickListener(
                                    ActionClickListener(
                                        this,
                                        7,
                                        item
                                    )
                                )
                            }
                        } else {
                            // For another sender's upload, the helper's timestamp text is shown
                            // next to the spinner, with no retry or cancel.
                            binding.attachmentStatus.text =
                                attachmentStatusHelper.formatTimestamp(item.id)
                            binding.cancelAll.visibility = GONE
                            binding.retry.visibility = GONE
                            binding.attachmentStatus.visibility = VISIBLE
                            binding.attachmentStatusLoading.visibility = VISIBLE
                            binding.attachmentStatusFailedIcon.visibility = GONE
                            binding.txtTimestamp.visibility = GONE
                        }
                    }
                    // Unlike the other two cases, a failed send does not check isFromSelf; retry
                    // and cancel are shown for every selected row in this state.
                    AttachmentStatus.FAILED_SENDING -> {
                        binding.cancelAll.visibility = VISIBLE
                        binding.retry.visibility = VISIBLE
                        binding.attachmentStatus.visibility = VISIBLE
                        binding.attachmentStatusFailedIcon.visibility = VISIBLE
                        binding.attachmentStatusLoading.visibility = INVISIBLE
                        binding.attachmentStatus.text = binding.attachmentStatus.context.getString(
                            R.string.error_sending_message
                        )
                        binding.retry.setOnClickListener(
                            ViewClickDispatcher(
                                this,
                                6,
                                item
                            )
                        )
                        binding.cancelAll.setOnClickListener(
                            ClickDispatcher(
                                this,
                                4,
                                item
                            )
                        )
                    }
                    AttachmentStatus.FAILED_UPLOADING -> {
                        val isFromSelf: Boolean =
                            attachmentStatusHelper.isFromSelf(item.id)
                        if (isFromSelf) {
                            // A failed upload from this user shows the error icon on the row
                            // itself, not only in the status area.
                            binding.errorIcon.visibility = VISIBLE
                            binding.contentLayout.layoutParams =
                                attachmentStatusHelper.defaultLayoutParams()
                            binding.cancelAll.visibility = VISIBLE
                            binding.retry.visibility = VISIBLE
                            binding.attachmentStatus.visibility = VISIBLE
                            binding.attachmentStatusFailedIcon.visibility = VISIBLE
                            binding.attachmentStatusLoading.visibility = INVISIBLE
                            binding.attachmentStatus.text =
                                attachmentStatusHelper.formatText(item.id)
                            binding.retry.setOnClickListener(
                                ClickActionListener(
                                    this,
                                    10,
                                    item
                                )
                            )
                            binding.cancelAll.setOnClickListener(
                                AttachmentActionListener(
                                    this,
                                    item,
                                    1
                                )
                            )
                        } else {
                            // For someone else's failed upload the text changes and the retry,
                            // cancel and failed icon are hidden. Other visibility stays as set at
                            // the start of the selected branch.
                            binding.attachmentStatus.text =
                                attachmentStatusHelper.formatTimestamp(item.id)
                            binding.cancelAll.visibility = GONE
                            binding.retry.visibility = GONE
                            binding.attachmentStatusFailedIcon.visibility = GONE
                        }
                    }
                    else -> {}
                }
            } else {
                // An unselected retryable row hides all status controls below. Only the error icon
                // and layout depend on who sent it and on its status.
                val isFromSelf: Boolean = attachmentStatusHelper.isFromSelf(item.id)
                if (isFromSelf) {
                    if (item.attachmentStatus == AttachmentStatus.FAILED_UPLOADING) {
                        binding.errorIcon.visibility = VISIBLE
                        binding.contentLayout.layoutParams =
                            attachmentStatusHelper.defaultLayoutParams()
                    } else if (item.attachmentStatus == AttachmentStatus.UPLOADED) {
                        // Other statuses leave the error icon as prepare set it, which is hidden.
                        binding.errorIcon.visibility = GONE
                    }
                } else {
                    binding.errorIcon.visibility = GONE
                }
                binding.cancelAll.visibility = GONE
                binding.retry.visibility = GONE
                binding.attachmentStatus.visibility = GONE
                binding.attachmentStatusLoading.visibility = GONE
                binding.attachmentStatusFailedIcon.visibility = GONE
                binding.txtTimestamp.visibility = GONE
            }
        } else {
            // A row that cannot be retried shows only the message timestamp text.
            binding.cancelAll.visibility = GONE
            binding.retry.visibility = GONE
            binding.attachmentStatus.visibility = GONE
            binding.attachmentStatusLoading.visibility = GONE
            binding.attachmentStatusFailedIcon.visibility = GONE
            binding.txtTimestamp.visibility = VISIBLE
            binding.txtTimestamp.text = item.timestamp
        }
        // This runs after every branch above. For a failed delivery it therefore overrides the
        // timestamp shown at the else branch and the 1.0 alpha, even when canRetry was false.
        if (item.isSender) {
            // The === check works here because each enum constant is a single instance.
            if (item.deliveryStatus === ConversationMessageDeliveryStatus.DELIVER_FAILED || item.deliveryStatus === ConversationMessageDeliveryStatus.SEND_FAILED) {
                binding.txtTimestamp.visibility = GONE
                binding.deliveryErrorBadge.apply {
                    visibility = VISIBLE
                    text = context.getString(R.string.undelivered)
                    // The undelivered badge gets its own listener, with action 0, built on each
                    // bind for the current item.
                    setOnClickListener(
                        AttachmentActionListener(
                            this@VideoMessageViewHolder,
                            item,
                            0
                        )
                    )
                }
                // The thumbnail is dimmed the same way as a retryable message.
                binding.photoVideoThumbnail.alpha = 0.5f
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
