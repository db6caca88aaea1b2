/*
 * Binds one document attachment message in the chat thread: bind() resets the row via prepare(),
 * picks an icon from the MIME or extension string, formats the size, then lets attachmentCallback
 * decide which upload and retry controls show. The status views are chosen in three tiers: whether
 * the message canRetry, whether it isSelectedAt this position, and then its attachmentStatus and
 * sender. A final deliveryStatus check runs last, so its dimming and hidden timestamp override
 * whatever the earlier tiers set. Clicks go through small listener objects that receive this
 * holder, the message and an action number.
 */
package app.chat.attachment

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailUploadDelegate
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import com.raltafen.chalkboard.databinding.ItemAttachmentDocumentThreadBinding
import app.paging.BindableViewHolder
import app.navigation2.MessagingNavigator
import androidx.navigation.NavController
import app.files.FileExtension
import app.login.ClickDispatcher
import app.ui.multiselect.ViewClickDispatcher
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * The holder gets the whole backing list and reads from it by position, so bind() must be given a
 * position inside items.
 */
class AttachmentMessageViewHolder(
    val binding: ItemAttachmentDocumentThreadBinding,
    val items:ArrayList<ConversationMessage>,
    val viewersCoordinator: MessagingNavigator,
    val callback:ChatDetailRecyclerAdapter.ChatEventListener,
    val navController: NavController,
    attachmentViewHolderCallback: ChatDetailUploadDelegate
) : BindableViewHolder(binding.root) {

    /**
     * The upload delegate is kept under the MessageCallbacks type, and every upload query in
     * bind() goes through it: canRetry, isSelectedAt, isFromSelf, isDeletable, formatText and the
     * layout params.
     */
    val attachmentCallback: ChatDetailRecyclerAdapter.MessageCallbacks = attachmentViewHolderCallback

    companion object {
        const val ATTACHMENT_TYPE = 0
    }

    /**
     * Undoes the two changes that bind() makes without always reversing them itself, the dimmed
     * content and the error icon, because a recycled row may still carry them from its previous
     * message.
     */
    override fun prepare() {
        binding.apply {
            contentLayout.alpha=1f
            errorIcon.visibility = GONE
        }
    }

    override fun bind(position: Int) {
        // prepare() must run first so that alpha and errorIcon start from their defaults before
        // the branches below change them.
        prepare()
        val it = items[position]
        binding.apply {
            documentIcon.visibility = if (it.documentTypeStr != null) VISIBLE else GONE
            // A null type hides the icon and skips this block, which leaves the previous image set
            // but not shown.
            it.documentTypeStr?.let { mime ->
                val ext = if (mime.contains("/")) {
                    FileExtension.FileExtensionParser.parse(mime.lowercase())?.extension
                } else {
                    mime.lowercase()
                }
                // A null parse result and any unlisted extension both fall back to the generic
                // icon. "msword" and "vnd.ms-excel" also match when they are passed without a
                // slash.
                val attachmentIcon = if (ext != null) {
                    when (ext) {
                        "pdf" -> {
                            R.drawable.ic_attachment_document_pdf
                        }
                        "doc", "docx", "msword" -> {
                            R.drawable.ic_attachment_document_word
                        }
                        "xlsx", "xls", "vnd.ms-excel" -> {
                            R.drawable.ic_attachment_document_excel
                        }
                        "ppt", "pptx" -> {
                            R.drawable.ic_attachment_document_powerpoint
                        }
                        "csv" -> {
                            R.drawable.ic_attachment_document_csv
                        }
                        "zip" -> {
                            R.drawable.ic_attachment_document_zip
                        }
                        else -> {
                            R.drawable.ic_attachment_document_other
                        }
                    }
                } else {
                    R.drawable.ic_attachment_document_other
                }
                documentIcon.setImageResource(attachmentIcon)
            }
            // The document name goes into subtitleView and the formatted size into nameView.
            subtitleView.text = it.documentName
            nameView.text = it.documentSize.run {
                // documentSize is multiplied by 1024 twice to get bytes. Zero or a negative value
                // gives "0" without any unit.
                val bytes = this*1024.0*1024.0
                if (bytes <= 0) return@run "0"
                val units = arrayOf("B", "kB", "MB", "GB", "TB")
                // digitGroups is the base-1024 power that picks the unit. For documentSize 1.5,
                // bytes is 1,572,864 and the log ratio is about 2.06, so 2 is used and the text
                // becomes "1.5MB".
                val digitGroups = (log10(bytes)/ log10(1024.0)).toInt().coerceAtLeast(0)
                // The pattern keeps at most one decimal and adds grouping separators, and it puts
                // no space before the unit.
                DecimalFormat("#,##0.#").format(bytes/1024.0.pow(digitGroups.toDouble())) + units[digitGroups]
            } ?: "0"
            txtTimestamp.text = it.timestamp
            // The row click is set on every bind so the listener carries the message now at this
            // position, with action 0.
            itemView.setOnClickListener(AttachmentClickListener(this@AttachmentMessageViewHolder,it,0))
            // The layout params follow the sender side. The failed-upload branches below replace
            // them with defaultLayoutParams().
            bottomLayout.layoutParams = attachmentCallback.layoutParamsFor(it.isSender)
            attachmentCallback.apply {
                val messageId = it.id
                // Only messages for which the delegate reports canRetry get the upload status
                // views. All others go to the plain timestamp branch at the end.
                if (this.canRetry(messageId)) {
                    // The content is dimmed to half opacity while the message has retry state, and
                    // prepare() restores it on the next bind.
                    binding.contentLayout.alpha = 0.5f
                    // The selected message first gets the status row with the spinner. Each
                    // attachmentStatus case below then adjusts it, and statuses not listed keep
                    // this default.
                    if (this.isSelectedAt(position,messageId)) {
                        binding.apply {
                            txtTimestamp.visibility = GONE
                            attachmentStatus.visibility = VISIBLE
                            attachmentStatusLoading.visibility = VISIBLE
                            when (it.attachmentStatus) {
                                ConversationMessage.AttachmentStatus.UPLOADING, ConversationMessage.AttachmentStatus.UPLOADED -> {
                                    // For the user's own upload, isDeletable decides between a
                                    // plain sending label and the progress text with retry and
                                    // cancel buttons.
                                    if (attachmentCallback.isFromSelf(messageId)) {
                                        binding.apply {
                                            attachmentStatusFailedIcon.visibility = GONE
                                            attachmentStatusLoading.visibility = INVISIBLE
                                            attachmentStatus.visibility = VISIBLE
                                            if (isDeletable(messageId)) {
                                                cancelAll.visibility = GONE
                                                retry.visibility = GONE
                                                attachmentStatus.text = attachmentStatus.context.getString(R.string.sending_message)
                                            } else {
                                                cancelAll.visibility = VISIBLE
                                                retry.visibility = VISIBLE
                                                attachmentStatus.text = formatText(messageId)
                                                // The listeners are rebuilt with the current message
                                                // so that a reused row acts on the message it now
                                                // shows.
                                                retry.setOnClickListener(ClickDispatcher(this@AttachmentMessageViewHolder,3,  it))
                                                cancelAll.setOnClickListener(ViewClickDispatcher(this@AttachmentMessageViewHolder,7,it))
                                            }

                                        }
                                    } else {
                                        // Someone else's upload shows a timestamp-based status
                                        // with the spinner and no buttons.
                                        binding.apply {
                                            attachmentStatus.text = formatTimestamp(messageId)
                                            cancelAll.visibility = GONE
                                            retry.visibility = GONE
                                            attachmentStatus.visibility = VISIBLE
                                            attachmentStatusLoading.visibility = VISIBLE
                                            attachmentStatusFailedIcon.visibility = GONE
                                            txtTimestamp.visibility = GONE
                                        }
                                    }
                                }
                                // A failed upload from the user shows the error icon, both buttons
                                // and the failed icon. It also moves bottomLayout to the default
                                // params instead of the sender-side ones.
                                ConversationMessage.AttachmentStatus.FAILED_UPLOADING-> {
                                    if (isFromSelf(messageId)) {
                                        binding.apply {
                                            errorIcon.visibility = VISIBLE
                                            bottomLayout.layoutParams = attachmentCallback.defaultLayoutParams()
                                            cancelAll.visibility = VISIBLE
                                            retry.visibility = VISIBLE
                                            attachmentStatus.visibility = VISIBLE
                                            attachmentStatusFailedIcon.visibility = VISIBLE
                                            attachmentStatusLoading.visibility = INVISIBLE
                                            attachmentStatus.text = formatText(it.id)
                                            retry.setOnClickListener(AttachmentClickListener(this@AttachmentMessageViewHolder,it,1))
                                            cancelAll.setOnClickListener(ResendOrCancelClickListener(this@AttachmentMessageViewHolder, it,1))
                                        }
                                    } else {
                                        // The text changes and the retry, cancel and failed icon
                                        // are hidden; the other status views stay as set above,
                                        // with the spinner visible.
                                        binding.attachmentStatus.text = formatTimestamp(messageId)
                                        binding.cancelAll.visibility = GONE
                                        binding.retry.visibility = GONE
                                        binding.attachmentStatusFailedIcon.visibility = GONE
                                    }
                                }
                                // Failed sending does not check isFromSelf, so the buttons and the
                                // error text show for any sender.
                                ConversationMessage.AttachmentStatus.FAILED_SENDING -> {
                                    binding.apply {
                                        cancelAll.visibility = VISIBLE
                                        retry.visibility = VISIBLE
                                        attachmentStatus.visibility = VISIBLE
                                        attachmentStatusFailedIcon.visibility = VISIBLE
                                        attachmentStatusLoading.visibility = INVISIBLE
                                        attachmentStatus.text = attachmentStatus.context.getString(R.string.error_sending_message)
                                        retry.setOnClickListener(ChatActionClickListener(this@AttachmentMessageViewHolder,1,it))
                                        cancelAll.setOnClickListener(app.forms.ViewClickDispatcher(this@AttachmentMessageViewHolder,4,it))
                                    }
                                }
                                else -> {}
                            }
                        }
                    } else {
                        // Unselected retry rows only update errorIcon: it shows for the user's
                        // failed upload and hides once uploaded or for other senders. Other
                        // statuses keep the GONE set by prepare().
                        if (this.isFromSelf(messageId)) {
                            if (it.attachmentStatus == ConversationMessage.AttachmentStatus.FAILED_UPLOADING) {
                                binding.apply {
                                    errorIcon.visibility = VISIBLE
                                    bottomLayout.layoutParams = attachmentCallback.defaultLayoutParams()

                                }
                            } else if (it.attachmentStatus == ConversationMessage.AttachmentStatus.UPLOADED) {
                                binding.errorIcon.visibility = GONE
                            }
                        } else {
                            binding.errorIcon.visibility = GONE
                        }
                        // All status views and the timestamp are hidden for unselected retry rows,
                        // so only the dimmed content remains.
                        binding.apply {
                            cancelAll.visibility = GONE
                            retry.visibility = GONE
                            attachmentStatus.visibility = GONE
                            attachmentStatusLoading.visibility = GONE
                            attachmentStatusFailedIcon.visibility = GONE
                            txtTimestamp.visibility = GONE
                        }
                    }
                } else {
                    // Without retry state the row shows only its timestamp, which also clears any
                    // status views left on a recycled row.
                    binding.apply {
                        cancelAll.visibility = GONE
                        retry.visibility = GONE
                        attachmentStatus.visibility = GONE
                        attachmentStatusLoading.visibility = GONE
                        attachmentStatusFailedIcon.visibility = GONE
                        txtTimestamp.visibility = VISIBLE
                        txtTimestamp.text = it.timestamp
                    }
                }
            }

            // This runs after the status logic, so an undelivered message of the sender always
            // ends dimmed, with the timestamp hidden and the badge shown, whatever branch ran
            // above.
            if (it.isSender && it.deliveryStatus == ConversationMessageDeliveryStatus.DELIVER_FAILED) {
                binding.apply {
                    txtTimestamp.visibility = GONE
                    deliveryErrorBadge.visibility = VISIBLE
                    deliveryErrorBadge.text = deliveryErrorBadge.context.getString(R.string.undelivered)
                    deliveryErrorBadge.setOnClickListener(ResendOrCancelClickListener(this@AttachmentMessageViewHolder,it, 0))
                    contentLayout.alpha=0.5f
                }
            } else {
                // The badge must be hidden here because prepare() does not reset it.
                binding.deliveryErrorBadge.visibility = GONE
            }
        }
    }
}
