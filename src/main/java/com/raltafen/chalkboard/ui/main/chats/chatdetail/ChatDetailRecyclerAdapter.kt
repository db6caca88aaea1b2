/*
 * A RecyclerView adapter that shows a chat thread from one mutable list of messages, with an
 * optional paging footer row after the last message. getItemViewType turns each message's
 * messageType into a ViewType code, and onCreateViewHolder turns that code back into a ViewType
 * and builds the matching holder. Every message holder receives the same messages list instance
 * and gets only a position when bound. addAttachments and updateAttachmentStatus change that list
 * in place and then send the matching notify call, so any other change to messages also needs its
 * own notify call to keep rows and data in step.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.business.model.Attachment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemAttachmentContactThreadBinding
import com.raltafen.chalkboard.databinding.ItemAttachmentDocumentThreadBinding
import app.ui.binding2.AttachmentImageThreadBinding
import com.raltafen.chalkboard.databinding.ItemAttachmentVoiceNoteThreadBinding
import com.raltafen.chalkboard.databinding.ItemConversationMessageBinding
import com.raltafen.chalkboard.databinding.ItemConversationMissedCallBinding
import com.raltafen.chalkboard.databinding.ItemConversationPlacedCallBinding
import com.raltafen.chalkboard.databinding.ItemConversationReceivedCallBinding
import com.raltafen.chalkboard.databinding.ItemConversationReviewReceivedBinding
import com.raltafen.chalkboard.databinding.ItemConversationReviewRequestBinding
import com.raltafen.chalkboard.databinding.ItemNoMessageBinding
import app.ui.binding2.NoResultsBinding
import com.raltafen.chalkboard.databinding.ItemVoicemailBinding
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.type.ReviewRatingType
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import androidx.navigation.NavController
import app.ui.binding3.LoadingIndicatorBinding
import java.util.Date
import java.util.concurrent.TimeUnit
import phonebook.helpers.getVideoDurationSeconds
import app.navigation2.ChatNavigator
import app.navigation2.MessagingNavigator
import okhttp3.OkHttpClient
import app.paging.ActionViewHolder
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import app.preferences.PreferenceStore
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.LabelViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.MessageViewHolder2
import app.chat.attachment.PlaceHolderViewHolder
import app.chat.attachment.ReviewViewHolder
import app.chat.attachment.TextMessageViewHolder
import app.chat.attachment.TextOnlyViewHolder
import app.chat.attachment.TimestampViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import app.chat.attachment.VoicemailViewHolder
import app.chatdetail.ChatDetailViewModel

/**
 * viewModel is kept only as the paging footer view model, and listener is handed to ten of the
 * fifteen holder kinds built below.
 */
class ChatDetailRecyclerAdapter(
    viewModel: ChatDetailViewModel,
    private val chatCoordinator: ChatNavigator,
    private val viewersCoordinator: MessagingNavigator,
    private val loader: NavController,
    private val settings: PreferenceStore,
    private val okHttpClient: OkHttpClient,
    val listener: ChatEventListener
) : PagingFooterAdapter() {

    /**
     * Read only when a footer holder is created, so a value set later does not reach footer
     * holders that already exist.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * The ChatDetailViewModel is stored as its PagingFooterViewModel type and given to the footer
     * holder and the contact holder.
     */
    private val pagingFooterViewModel: PagingFooterViewModel = viewModel

    /**
     * New local messages are inserted at index 0, so index 0 is the first row of the adapter. The
     * same list object is passed to the holders, which means any outside change to it is visible
     * to them at once.
     */
    val messages = arrayListOf<ConversationMessage>()

    /**
     * Created with this adapter and given to the message, document, photo, video, contact and
     * voice note holders.
     */
    private val adapterListener = ChatDetailUploadDelegate(this)

    /**
     * Reports the message count, without the footer, to PagingFooterAdapter.
     */
    override fun footerItemCount() =
        messages.size

    /**
     * Adds pending outgoing rows for one send. A non-blank text message is inserted at 0 first,
     * and then each attachment is inserted at 0 in turn, so the list order ends up reversed. For
     * example, text "hi" with attachments [A, B] gives [B, A, hi, ...older], followed by
     * notifyItemRangeInserted(0, 3). All of these rows share messageId, so later status updates
     * treat them as one group.
     */
    fun addAttachments(
        messageId: String,
        message: String?,
        attachmentsMessage: ArrayList<Attachment>,
        attachmentsState: ConversationMessage.AttachmentStatus
    ) {
        // If any row already has this id, the call does nothing, so a repeated call cannot add the
        // same send twice.
        if (!messages.any { it.id == messageId }) {
            // If there is a message then add this as the first message
            if (!message.isNullOrBlank()) {
                // The positional 0 and false arguments are the same for both text and attachment
                // rows, and the time is taken separately for each row.
                val time = Date()
                messages.add(
                    0,
                    ConversationMessage(
                        id = messageId,
                        content = message,
                        0,
                        ratingType = ReviewRatingType.UNSPECIFIED,
                        false,
                        deliveryStatus = ConversationMessageDeliveryStatus.SEND_PENDING,
                        timestamp = ConversationMessage.FragmentMapper.formatMessageTime(time),
                        createdAt = time,
                        createdAtServerString = time.toString(),
                        isSender = true,
                        messageType = ConversationMessage.MessageType.FREE_TEXT
                    ).apply {
                        // attachmentStatus is not a constructor argument, so it is set right after
                        // construction.
                        this.attachmentStatus = attachmentsState
                    }
                )
            }
            // Add attachment messages on top
            attachmentsMessage.forEach { attachmentMessage ->
                val time = Date()
                // Attachment rows use empty content and carry their data in mediaUrl, the document
                // fields and messageType.
                messages.add(
                    0,
                    ConversationMessage(
                        id = messageId,
                        content = "",
                        0,
                        ratingType = ReviewRatingType.UNSPECIFIED,
                        false,
                        deliveryStatus = ConversationMessageDeliveryStatus.SEND_PENDING,
                        timestamp = ConversationMessage.FragmentMapper.formatMessageTime(time),
                        createdAt = time,
                        createdAtServerString = time.toString(),
                        isSender = true,

                        mediaUrl = attachmentMessage.fileUri.toString(),
                        audioVideoLengthInMilliSeconds = if (attachmentMessage.type == AttachmentType.VIDEO) {
                            // Only videos get a length, and every other type gets 0. For example,
                            // a 90-second video gives 90 000 ms, and the toInt keeps it as an Int
                            // field.
                            val seconds = getVideoDurationSeconds(attachmentMessage.fileUri)
                            // Convert seconds to milliseconds
                            TimeUnit.SECONDS.toMillis(seconds).toInt()
                        } else 0,
                        documentName = attachmentMessage.attachmentTitle,
                        documentTypeStr = attachmentMessage.extension,
                        messageType = when (attachmentMessage.type) {
                            // Any attachment type not listed here, not only documents, is shown
                            // with the DOCUMENT layout.
                            AttachmentType.PICTURE -> ConversationMessage.MessageType.PHOTO
                            AttachmentType.VIDEO -> ConversationMessage.MessageType.VIDEO
                            AttachmentType.VOICE_NOTE -> ConversationMessage.MessageType.VOICE_NOTE
                            AttachmentType.CONTACT -> ConversationMessage.MessageType.CONTACT
                            else -> ConversationMessage.MessageType.DOCUMENT
                        }
                    ).apply {
                        this.attachmentStatus = attachmentsState
                    }
                )
            }

            // The count must equal the number of rows added above, so it repeats the same
            // blank-text check. When the text is blank and there are no attachments, the count is
            // 0.
            notifyItemRangeInserted(
                0,
                if (!message.isNullOrBlank()) {
                    attachmentsMessage.size + 1
                } else {
                    attachmentsMessage.size
                }
            )
        }
    }

    /**
     * True when at least one row, text or attachment, carries this id.
     */
    fun hasMessage(messageId: String): Boolean {
        return messages.any { it.id == messageId }
    }

    /**
     * Sets the status on every row with this id and collects their positions. The changed range
     * starts at the first match and covers as many rows as matched; for example, matches at [0, 1,
     * 2] give notifyItemRangeChanged(0, 3). When nothing matches, the call is (0, 0).
     */
    fun updateAttachmentStatus(id: String, attachmentsState: ConversationMessage.AttachmentStatus) {
        val updatedIndices = messages.mapIndexedNotNull { index: Int, message: ConversationMessage ->
            if (message.id == id) {
                message.attachmentStatus = attachmentsState
                index
            } else null
        }

        val index = updatedIndices.getOrNull(0) ?: 0
        val count = updatedIndices.size
        notifyItemRangeChanged(index, count)
    }

    /**
     * The footer adds one row, placed after the last message.
     */
    override fun getItemCount(): Int {
        return messages.size + if (isFooterVisible()) 1 else 0
    }

    /**
     * Position messages.size is the footer only while it is visible; every other position indexes
     * messages directly.
     */
    override fun getItemViewType(i: Int): Int {
        return (if (i == messages.size && isFooterVisible()) {
            ViewType.LOADING
        } else when (messages[i].messageType) {
            // FREE_TEXT, BROADCAST and AUTO_REPLY all use the same MESSAGE layout.
            ConversationMessage.MessageType.FREE_TEXT -> ViewType.MESSAGE
            ConversationMessage.MessageType.BROADCAST -> ViewType.MESSAGE
            ConversationMessage.MessageType.AUTO_REPLY -> ViewType.MESSAGE
            ConversationMessage.MessageType.REVIEW_REQUESTED -> ViewType.REVIEW_REQUESTED
            ConversationMessage.MessageType.REVIEW_RECEIVED -> ViewType.REVIEW_RECEIVED
            ConversationMessage.MessageType.MISSED_CALL -> ViewType.MISSED_CALL
            ConversationMessage.MessageType.RECEIVED_CALL -> ViewType.RECEIVED_CALL
            ConversationMessage.MessageType.PLACED_CALL -> ViewType.PLACED_CALL
            ConversationMessage.MessageType.VOICEMAIL -> ViewType.VOICEMAIL
            ConversationMessage.MessageType.PHOTO -> ViewType.PHOTO
            ConversationMessage.MessageType.VIDEO -> ViewType.VIDEO
            ConversationMessage.MessageType.DOCUMENT -> ViewType.DOCUMENT
            ConversationMessage.MessageType.CONTACT -> ViewType.CONTACT
            ConversationMessage.MessageType.VOICE_NOTE -> ViewType.VOICE_NOTE
            // A message with no type gets a placeholder row instead of a content row.
            null -> ViewType.NO_MESSAGE
        }).raw()
    }

    /**
     * The holder gets only the position and reads its data from the list it received when it was
     * created.
     */
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    /**
     * Each code from getItemViewType is turned back into a ViewType here. An unknown code throws
     * IllegalArgumentException from lookup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.lookup(i)) {
            // Only the footer holder takes the lifecycle owner and the footer view model.
            ViewType.LOADING -> PagingFooterViewHolder(
                LoadingIndicatorBinding.inflate(inflater, parent),
                lifecycleOwner,
                pagingFooterViewModel
            )
            // Text messages are the only rows given both the shared list and the upload delegate
            // without a navigator.
            ViewType.MESSAGE -> MessageViewHolder2(
                ItemConversationMessageBinding.inflate(inflater, parent, false), messages, listener, adapterListener)
            ViewType.REVIEW_REQUESTED -> TextOnlyViewHolder(
                ItemConversationReviewRequestBinding.inflate(inflater, parent, false),
                messages
            )
            ViewType.REVIEW_RECEIVED -> ReviewViewHolder(
                ItemConversationReviewReceivedBinding.inflate(inflater, parent, false),
                messages
            )
            ViewType.NO_RESULTS -> ActionViewHolder(
                NoResultsBinding.inflate(inflater, parent as RecyclerView),
                null,
                R.string.no_messages_yet
            )
            ViewType.NO_MESSAGE -> PlaceHolderViewHolder(
                ItemNoMessageBinding.inflate(inflater, parent, false)
            )
            // Missed calls are the only rows given the chat navigator.
            ViewType.MISSED_CALL -> TextMessageViewHolder(
                ItemConversationMissedCallBinding.inflate(inflater, parent, false),
                messages,
                listener,
                chatCoordinator,
                loader
            )

            ViewType.RECEIVED_CALL -> LabelViewHolder(
                ItemConversationReceivedCallBinding.inflate(inflater, parent, false),
                messages,
                listener
            )
            ViewType.PLACED_CALL -> TimestampViewHolder(
                ItemConversationPlacedCallBinding.inflate(inflater, parent, false),
                messages,
                listener
            )
            // Voicemail is the only holder given the preference store.
            ViewType.VOICEMAIL -> VoicemailViewHolder(
                ItemVoicemailBinding.inflate(inflater, parent, false),
                messages,
                listener,
                this.settings
            )
            ViewType.DOCUMENT -> AttachmentMessageViewHolder(
                ItemAttachmentDocumentThreadBinding.inflate(inflater, parent, false),
                messages,
                viewersCoordinator,
                listener,
                loader,
                adapterListener
            )
            // Photo and video rows inflate the same AttachmentImageThreadBinding layout, but each
            // uses its own holder class.
            ViewType.PHOTO -> MediaMessageViewHolder(
                AttachmentImageThreadBinding.inflate(inflater, parent as RecyclerView),
                messages,
                viewersCoordinator,
                listener,
                loader,
                adapterListener
            )
            ViewType.VIDEO -> VideoMessageViewHolder(
                AttachmentImageThreadBinding.inflate(inflater, parent as RecyclerView),
                messages,
                viewersCoordinator,
                listener,
                loader,
                adapterListener
            )
            // Contact rows also receive the HTTP client and the footer view model.
            ViewType.CONTACT -> MessageViewHolder(
                ItemAttachmentContactThreadBinding.inflate(inflater, parent, false),
                messages,
                viewersCoordinator,
                listener,
                loader,
                this.okHttpClient,
                pagingFooterViewModel,
                adapterListener
            )
            ViewType.VOICE_NOTE -> VoicemailMessageViewHolder(
                ItemAttachmentVoiceNoteThreadBinding.inflate(inflater, parent, false),
                messages,
                viewersCoordinator,
                listener,
                loader,
                adapterListener
            )
        }
    }

    /**
     * Describes formatting, layout, selection, deletion and retry queries, each keyed by a message
     * id or a sender id.
     */
    interface MessageCallbacks {
        fun defaultLayoutParams(): LinearLayout.LayoutParams
        fun isFromSelf(fromId: String): Boolean
        fun formatText(text: String): String?
        fun layoutParamsFor(fromSelf: Boolean): LinearLayout.LayoutParams
        fun isSelectedAt(position: Int, mId: String): Boolean
        fun isDeletable(messageId: String): Boolean
        fun formatTimestamp(date: String): String?
        fun onDelete(messageId: String)
        fun canRetry(messageId: String): Boolean
        fun onRetry(messageId: String)
    }

    /**
     * Collects the user actions that the holders report back, such as opening or cancelling an
     * attachment, copying text, deleting, retrying and paging.
     */
    interface ChatEventListener {
        fun onOpenAttachment(messageId: String)
        fun onCancelAttachment(messageId: String)
        fun onReplyTo(messageId: String)
        fun onLoadMore()
        fun onError(e: Throwable)
        fun onCopyText(text: String)
        fun onDeleteMessage(message: ConversationMessage)
        fun onRetryMessage(message: ConversationMessage)
        fun onScrollToBottom()
    }

    /**
     * The int codes are the values RecyclerView uses as view types and are mapped back through
     * lookup, so each code must be unique. With associateBy, a repeated code would keep only the
     * last entry that has it.
     */
    enum class ViewType(val type: Int) {
        LOADING(0),

        MESSAGE(1),
        REVIEW_REQUESTED(2),
        REVIEW_RECEIVED(3),

        NO_RESULTS(4),
        NO_MESSAGE(5),

        MISSED_CALL(6),
        RECEIVED_CALL(7),
        PLACED_CALL(8),
        VOICEMAIL(9),

        DOCUMENT(10),
        PHOTO(11),
        VIDEO(12),
        CONTACT(13),
        VOICE_NOTE(14);

        fun raw() = type

        companion object {
            /**
             * Built once from all entries, so lookup is a single map read.
             */
            private val lookup = values().associateBy { it.type }
            /**
             * Turns a view type int back into its entry and fails loudly on a code that no entry
             * uses.
             */
            fun lookup(type: Int) = lookup[type] ?: throw IllegalArgumentException("No ViewType with value $type")
        }
    }

}
