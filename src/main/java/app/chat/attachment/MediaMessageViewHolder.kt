/*
 * Binds one image attachment row in the chat list: the thumbnail, the bubble's side, the upload
 * status line with its retry and cancel buttons, and a delivery-failure badge. bind() first resets
 * through prepare() and then loads the thumbnail. Next it asks attachmentCallback whether the
 * message can be retried, whether it is selected and whether it is from self, and with the
 * message's attachmentStatus these pick the visible controls and texts. A final delivery-status
 * check runs after all of that, so it can hide the timestamp and dim the row again.
 */
package app.chat.attachment

import app.forms.ClickActionListener
import app.forms.ViewClickDispatcher as ClickEventListener
import android.view.View
import app.dialog.callbacks.ClickDispatcher
import com.bumptech.glide.Glide
import app.ui.multiselect.ViewClickDispatcher
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailUploadDelegate
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import app.ui.binding2.AttachmentImageThreadBinding
import challenge.ui.ActionClickListener as ClickCallbackListener
import challenge.ui.ActionClickListener
import app.navigation2.MessagingNavigator
import app.paging.BindableViewHolder
import androidx.navigation.NavController

class MediaMessageViewHolder(
    val binding: AttachmentImageThreadBinding,
    items: ArrayList<ConversationMessage>,
    val viewersCoordinator: MessagingNavigator,
    val callback: ChatDetailRecyclerAdapter.ChatEventListener,
    val navController: NavController,
    attachmentViewHolderCallback: ChatDetailUploadDelegate,
) : BindableViewHolder(binding.root) {

    /**
     * Holds the constructor's list instance, not a copy, so each bind reads whatever the owner has
     * put at that position.
     */
    val messages: List<ConversationMessage> = items
    /**
     * The upload delegate seen through its MessageCallbacks type; every state question in bind()
     * and every status text comes from it.
     */
    val attachmentCallback: ChatDetailRecyclerAdapter.MessageCallbacks = attachmentViewHolderCallback

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * bind() only changes alpha, the error icon and the delivery badge on some paths. Without this
     * reset, a recycled row would keep a dimmed thumbnail, a stale error icon or a stale badge.
     */
    override fun prepare() {
        binding.apply {
            photoVideoThumbnail.alpha = 1f
            errorIcon.visibility = View.GONE
            deliveryErrorBadge.visibility = View.GONE
        }
    }

    override fun bind(position: Int) {
        prepare()
        val message = messages[position]
        // When mediaUrl is null, no image load is started and the previous image is cleared.
        message.mediaUrl?.let {
            Glide.with(itemView).load(it).into(binding.photoVideoThumbnail)
        } ?: Glide.with(itemView).clear(binding.photoVideoThumbnail)
        // The play overlay and the second timestamp view are hidden on every bind, so this row
        // always shows as a still image.
        binding.videoPlayback.visibility = View.GONE
        binding.timestamp.visibility = View.GONE
        itemView.setOnClickListener(
            ClickDispatcher(1, this, message, binding)
        )

        // from is the message's own sender flag; it picks the bubble's layout and gates the final
        // delivery check, while the upload branches ask attachmentCallback.isFromSelf instead.
        val from = message.isSender
        val txtTimestamp = binding.txtTimestamp
        val attachmentStatus = binding.attachmentStatus
        val attachmentStatusLoading = binding.attachmentStatusLoading
        val attachmentStatusFailedIcon = binding.attachmentStatusFailedIcon
        val contentLayout = binding.contentLayout
        val retryBtn = binding.retry
        val cancelAllBtn = binding.cancelAll
        val errorIcon = binding.errorIcon
        val deliveryFailedBadge = binding.deliveryErrorBadge

        binding.contentLayout.apply {
            // The FAILED_UPLOADING paths below overwrite these per-side params with
            // defaultLayoutParams(), so this assignment must come first.
            layoutParams = attachmentCallback.layoutParamsFor(from)
        }

        val messageId = message.id
        val canRetry = attachmentCallback.canRetry(messageId)
        val thumbnail = binding.photoVideoThumbnail
        // When canRetry is false, the row shows its timestamp with every upload control hidden.
        // When it is true, the thumbnail is dimmed to half opacity, and selection and upload
        // status decide the rest.
        if (canRetry) {
            thumbnail.alpha = 0.5f
            // Only a selected row shows the status line. These three settings are the base that
            // each status branch adjusts, and a status not listed below keeps only them.
            val isSelected = attachmentCallback.isSelectedAt(position, messageId)
            if (isSelected) {
                txtTimestamp.visibility = View.GONE
                attachmentStatus.visibility = View.VISIBLE
                attachmentStatusLoading.visibility = View.VISIBLE
                when (message.attachmentStatus) {
                    ConversationMessage.AttachmentStatus.UPLOADED,
                    ConversationMessage.AttachmentStatus.UPLOADING,
                    -> {
                        if (attachmentCallback.isFromSelf(messageId)) {
                            attachmentStatusFailedIcon.visibility = View.GONE
                            // INVISIBLE hides the spinner but keeps its space in the layout,
                            // unlike GONE.
                            attachmentStatusLoading.visibility = View.INVISIBLE
                            attachmentStatus.visibility = View.VISIBLE
                            // A deletable own upload shows only the sending text with no buttons.
                            // Otherwise the delegate's formatted text appears with retry and
                            // cancel buttons, and both listeners are rebuilt for this message.
                            if (attachmentCallback.isDeletable(messageId)) {
                                cancelAllBtn.visibility = View.GONE
                                retryBtn.visibility = View.GONE
                                attachmentStatus.text =
                                    attachmentStatus.context.getString(R.string.sending_message)
                            } else {
                                cancelAllBtn.visibility = View.VISIBLE
                                retryBtn.visibility = View.VISIBLE
                                attachmentStatus.text = attachmentCallback.formatText(messageId)
                                retryBtn.setOnClickListener(
                                    ClickActionListener(this, 9, message)
                                )
                                cancelAllBtn.setOnClickListener(
                                    ChatActionClickListener(this, 2, message)
                                )
                            }
                        } else {
                            // An upload that the delegate does not count as from self shows the
                            // formatted timestamp, with the spinner visible and no buttons.
                            attachmentStatus.text = attachmentCallback.formatTimestamp(messageId)
                            cancelAllBtn.visibility = View.GONE
                            retryBtn.visibility = View.GONE
                            attachmentStatus.visibility = View.VISIBLE
                            attachmentStatusLoading.visibility = View.VISIBLE
                            attachmentStatusFailedIcon.visibility = View.GONE
                            txtTimestamp.visibility = View.GONE
                        }
                    }

                    ConversationMessage.AttachmentStatus.FAILED_UPLOADING -> {
                        if (attachmentCallback.isFromSelf(messageId)) {
                            // The error icon appears and the bubble takes the delegate's default
                            // layout params, replacing the per-side params set earlier.
                            errorIcon.visibility = View.VISIBLE
                            contentLayout.apply {
                                layoutParams = attachmentCallback.defaultLayoutParams()
                            }
                            cancelAllBtn.visibility = View.VISIBLE
                            retryBtn.visibility = View.VISIBLE
                            attachmentStatus.visibility = View.VISIBLE
                            attachmentStatusFailedIcon.visibility = View.VISIBLE
                            attachmentStatusLoading.visibility = View.INVISIBLE
                            attachmentStatus.text = attachmentCallback.formatText(messageId)
                            retryBtn.setOnClickListener(
                                ViewClickDispatcher(this, 8, message)
                            )
                            cancelAllBtn.setOnClickListener(
                                ClickCallbackListener(this, 6, message)
                            )
                        } else {
                            // The spinner keeps the visibility set before the when, so a failed
                            // upload that is not from self shows timestamp text beside a visible
                            // spinner.
                            attachmentStatus.text = attachmentCallback.formatTimestamp(messageId)
                            cancelAllBtn.visibility = View.GONE
                            retryBtn.visibility = View.GONE
                            attachmentStatusFailedIcon.visibility = View.GONE
                        }
                    }

                    ConversationMessage.AttachmentStatus.FAILED_SENDING -> {
                        // The badge is hidden here, but the delivery check after this block runs
                        // later and can show it again for a sent message whose delivery failed.
                        deliveryFailedBadge.visibility = View.GONE
                        cancelAllBtn.visibility = View.VISIBLE
                        retryBtn.visibility = View.VISIBLE
                        attachmentStatus.visibility = View.VISIBLE
                        attachmentStatusFailedIcon.visibility = View.VISIBLE
                        attachmentStatusLoading.visibility = View.INVISIBLE
                        attachmentStatus.text =
                            attachmentStatus.context.getString(R.string.error_sending_message)
                        retryBtn.setOnClickListener(
                            ClickEventListener(this, 5, message)
                        )
                        cancelAllBtn.setOnClickListener(
                            MessageClickListener(this, message, 1)
                        )
                    }
                    else -> {
                    }
                }
            } else {
                // An unselected retryable row shows no status line and no timestamp. Only the
                // error icon and the layout can change, and only for the delegate's own
                // FAILED_UPLOADING message.
                if (attachmentCallback.isFromSelf(messageId)) {
                    if (message.attachmentStatus == ConversationMessage.AttachmentStatus.FAILED_UPLOADING) {
                        errorIcon.visibility = View.VISIBLE
                        contentLayout.apply {
                            layoutParams = attachmentCallback.defaultLayoutParams()
                        }
                    } else if (message.attachmentStatus == ConversationMessage.AttachmentStatus.UPLOADED) {
                        errorIcon.visibility = View.GONE
                    }
                } else {
                    errorIcon.visibility = View.GONE
                }
                cancelAllBtn.visibility = View.GONE
                retryBtn.visibility = View.GONE
                attachmentStatus.visibility = View.GONE
                attachmentStatusLoading.visibility = View.GONE
                attachmentStatusFailedIcon.visibility = View.GONE
                txtTimestamp.visibility = View.GONE
            }
        } else {
            cancelAllBtn.visibility = View.GONE
            retryBtn.visibility = View.GONE
            attachmentStatus.visibility = View.GONE
            attachmentStatusLoading.visibility = View.GONE
            attachmentStatusFailedIcon.visibility = View.GONE
            txtTimestamp.visibility = View.VISIBLE
            txtTimestamp.text = message.timestamp
        }
        // This check runs last, so it overrides everything above. For example, a sent message with
        // canRetry false and deliveryStatus SEND_FAILED first gets its timestamp shown, then loses
        // it here, shows the undelivered badge and is dimmed to 0.5.
        if (from) {
            // Any other delivery status, or a received message, keeps the badge as set above and
            // keeps the alpha chosen earlier.
            when (message.deliveryStatus) {
                ConversationMessageDeliveryStatus.DELIVER_FAILED,
                ConversationMessageDeliveryStatus.SEND_FAILED,
                -> {
                    txtTimestamp.visibility = View.GONE
                    deliveryFailedBadge.visibility = View.VISIBLE
                    deliveryFailedBadge.text =
                        deliveryFailedBadge.context.getString(R.string.undelivered)
                    deliveryFailedBadge.setOnClickListener(
                        MessageClickListener(this, message, 0)
                    )
                    thumbnail.alpha = 0.5f
                }
                else -> {
                    // All other statuses
                }
            }
        }
    }
}
