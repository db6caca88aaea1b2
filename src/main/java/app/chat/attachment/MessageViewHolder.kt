/*
 * Binds one contact-attachment message in the chat list: the contact name and initials avatar, a
 * status row with retry and cancel buttons, and an undelivered badge for the user's own failed
 * messages. bind() first resets recycled state through prepare(), then asks
 * ChatDetailUploadDelegate about retry, selection, ownership and deletability to choose which
 * views show. A message that is not retryable and has not failed to send has its mediaUrl
 * downloaded through OkHttp. MessageCallback and ResponseRunnable pass the body to the view model,
 * and CustomerAssignCallback stores the parsed customer back on the message.
 */
package app.chat.attachment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import app.forms.ClickActionListener
import app.login.ClickDispatcher
import app.navigation2.MessagingNavigator
import app.paging.BindableViewHolder
import com.raltafen.chalkboard.databinding.ItemAttachmentContactThreadBinding
import app.ui.multiselect.ViewClickDispatcher
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ConversationMessage.AttachmentStatus
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailUploadDelegate
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import phonebook.helpers.applyAvatarColor
import phonebook.helpers.initialOrHash
import java.util.ArrayList

/**
 * items is indexed by the position passed to bind and later by layoutPosition in
 * CustomerAssignCallback, which writes customerFromVCF into it in place.
 */
class MessageViewHolder(
  val binding: ItemAttachmentContactThreadBinding,
  val items: ArrayList<ConversationMessage>,
  val viewersCoordinator: MessagingNavigator,
  val callback: ChatDetailRecyclerAdapter.ChatEventListener,
  val navController: NavController,
  val okHttpClient: OkHttpClient,
  val footerViewModel: PagingFooterViewModel,
  val attachmentViewHolderCallback: ChatDetailUploadDelegate
) : BindableViewHolder(binding.root) {
  /**
   * Views are recycled, so alpha, errorIcon and deliveryErrorBadge set for a previous message are
   * reset here before every bind.
   */
  override fun prepare() {
    binding.infoLayout.alpha = 1F
    binding.errorIcon.visibility = View.GONE
    binding.deliveryErrorBadge.visibility = View.GONE
  }

  override fun bind(position: Int) {
    // prepare() runs first, so the branches below only have to turn errorIcon, deliveryErrorBadge
    // and the dimmed alpha back on.
    prepare()
    with(binding) {
      val item = items[position]
      // Listeners capture the item, so they are set again on every bind; otherwise a recycled view
      // would act on the previous message.
      root.setOnClickListener(
        ActionClickListener(0, this@MessageViewHolder, item, binding)
      )
      val messageId = item.id
      // A retryable message only has its name and initials drawn and is never downloaded.
      if (attachmentViewHolderCallback.canRetry(messageId)) {
        nameView.text = item.documentName
        var initialsStr = item.contactInitials
        if (initialsStr == null) {
          // For example, "Jane Doe" gives initialOrHash("Jane") plus initialOrHash("Doe"), each
          // uppercased and joined with no separator. A null documentName leaves the text null.
          initialsStr = item.documentName?.let { str ->
            str.split(" ").joinToString("") {
              val initial = it.initialOrHash()
              initial.uppercase()
            }
          }
        }
        countView.text = initialsStr
        countView.applyAvatarColor()
      } else {
        // Does the same drawing as above, inline when there is no main looper. Otherwise it is
        // posted as a TextUpdateRunnable, which runs later with the item captured now.
        if (Looper.getMainLooper() == null) {
          nameView.text = item.documentName
          var initialsStr = item.contactInitials
          if (initialsStr == null) {
            initialsStr = item.documentName?.let { str ->
              str.split(" ").joinToString("") {
                val initial = it.initialOrHash()
                initial.uppercase()
              }
            }
          }
          countView.text = initialsStr
          countView.applyAvatarColor()
        } else {
          // Run on Main Looper
          Handler(Looper.getMainLooper()).post(
            TextUpdateRunnable(this@MessageViewHolder, item)
          )
        }
        // Only SEND_FAILED skips the download. Every other bind of the message enqueues a new
        // request for mediaUrl.
        if (item.deliveryStatus != ConversationMessageDeliveryStatus.SEND_FAILED) {
          val url = item.mediaUrl
          if (url == null) {
            callback.onError(Exception("contact url is empty!"))
          } else {
            val request = okHttpClient.newCall(
              Request.Builder()
              .url(url)
              .build())
            // The call runs asynchronously, and MessageCallback receives the result on an OkHttp
            // thread.
            request.enqueue(MessageCallback(this@MessageViewHolder))
          }
        }
      }
      val fromSelf = item.isSender
      // Alignment follows the sender. An own FAILED_UPLOADING message later replaces it with
      // defaultLayoutParams.
      footerLayout.layoutParams = attachmentViewHolderCallback.layoutParamsFor(fromSelf)
      // Retryable messages are dimmed and show the detailed status only when isSelectedAt holds.
      // Non-retryable ones show only item.timestamp.
      if (attachmentViewHolderCallback.canRetry(messageId)) {
        infoLayout.alpha = 0.5F
        if (attachmentViewHolderCallback.isSelectedAt(position, messageId)) {
          txtTimestamp.visibility = View.GONE
          attachmentStatus.visibility = View.VISIBLE
          attachmentStatusLoading.visibility = View.VISIBLE
          // attachmentStatus and its loading indicator were just made visible, and each branch
          // narrows them. Statuses not listed keep that state.
          when (item.attachmentStatus) {
            AttachmentStatus.UPLOADING,
            AttachmentStatus.UPLOADED -> {
              // Own messages show "sending" when isDeletable holds, and otherwise the formatText
              // result with retry and cancel. Other senders' messages show formatTimestamp with
              // the loading indicator.
              if (attachmentViewHolderCallback.isFromSelf(messageId)) {
                attachmentStatusFailedIcon.visibility = View.GONE
                attachmentStatusLoading.visibility = View.INVISIBLE
                attachmentStatus.visibility = View.VISIBLE
                if (attachmentViewHolderCallback.isDeletable(messageId)) {
                  cancelAll.visibility = View.GONE
                  retry.visibility = View.GONE
                  attachmentStatus.text = attachmentStatus.context.getString(R.string.sending_message)
                } else {
                  cancelAll.visibility = View.VISIBLE
                  retry.visibility = View.VISIBLE
                  val time = attachmentViewHolderCallback.formatText(messageId)
                  attachmentStatus.text = time
                  retry.setOnClickListener(ClickDispatcher(this@MessageViewHolder, 2, item))
                  cancelAll.setOnClickListener(
                    ViewClickDispatcher(this@MessageViewHolder, 5, item))
                }
              } else {
                val timestamp = attachmentViewHolderCallback.formatTimestamp(messageId)
                attachmentStatus.text = timestamp
                cancelAll.visibility = View.GONE
                retry.visibility = View.GONE
                attachmentStatus.visibility = View.VISIBLE
                attachmentStatusLoading.visibility = View.VISIBLE
                attachmentStatusFailedIcon.visibility = View.GONE
                txtTimestamp.visibility = View.GONE
              }
            }
            // Shown whoever the sender is. Retry uses ChatActionClickListener, and cancel uses
            // RetryActionListener with 1; the undelivered badge below passes 0.
            AttachmentStatus.FAILED_SENDING -> {
              cancelAll.visibility = View.VISIBLE
              retry.visibility = View.VISIBLE
              attachmentStatus.visibility = View.VISIBLE
              attachmentStatusFailedIcon.visibility = View.VISIBLE
              attachmentStatusLoading.visibility = View.INVISIBLE
              attachmentStatus.text = attachmentStatus.context.getString(R.string.error_sending_message)
              retry.setOnClickListener(
                ChatActionClickListener(this@MessageViewHolder, 0, item)
              )
              cancelAll.setOnClickListener(
                RetryActionListener(this@MessageViewHolder, item, 1)
              )
            }
            AttachmentStatus.FAILED_UPLOADING -> {
              // An own failed upload shows errorIcon and switches to defaultLayoutParams. For
              // other senders only the text and buttons change, so attachmentStatusLoading stays
              // visible from above.
              if (attachmentViewHolderCallback.isFromSelf(messageId)) {
                errorIcon.visibility = View.VISIBLE
                footerLayout.layoutParams = attachmentViewHolderCallback.defaultLayoutParams()
                cancelAll.visibility = View.VISIBLE
                retry.visibility = View.VISIBLE
                attachmentStatus.visibility = View.VISIBLE
                attachmentStatusFailedIcon.visibility = View.VISIBLE
                attachmentStatusLoading.visibility = View.INVISIBLE
                val time = attachmentViewHolderCallback.formatText(messageId)
                attachmentStatus.text = time
                retry.setOnClickListener(
                  ViewClickDispatcher(this@MessageViewHolder, 5, item))
                cancelAll.setOnClickListener(
                  ClickActionListener(this@MessageViewHolder, 8, item))
              } else {
                val timestamp = attachmentViewHolderCallback.formatTimestamp(messageId)
                attachmentStatus.text = timestamp
                cancelAll.visibility = View.GONE
                retry.visibility = View.GONE
                attachmentStatusFailedIcon.visibility = View.GONE
              }
            }
            else -> { }
          }
        } else {
          // When retryable but not selected, the whole status row is hidden. errorIcon shows only
          // for an own FAILED_UPLOADING message.
          item.attachmentStatus.let {
            if (attachmentViewHolderCallback.isFromSelf(messageId)) {
              if (it == AttachmentStatus.FAILED_UPLOADING) {
                binding.errorIcon.visibility = View.VISIBLE
                binding.footerLayout.layoutParams = attachmentViewHolderCallback.defaultLayoutParams()
              } else if (it == AttachmentStatus.UPLOADED) {
                binding.errorIcon.visibility = View.GONE
              }
            } else {
              errorIcon.visibility = View.GONE
            }
            cancelAll.visibility = View.GONE
            retry.visibility = View.GONE
            attachmentStatus.visibility = View.GONE
            attachmentStatusLoading.visibility = View.GONE
            attachmentStatusFailedIcon.visibility = View.GONE
            txtTimestamp.visibility = View.GONE
          }
        }
      } else {
        cancelAll.visibility = View.GONE
        retry.visibility = View.GONE
        attachmentStatus.visibility = View.GONE
        attachmentStatusLoading.visibility = View.GONE
        attachmentStatusFailedIcon.visibility = View.GONE
        txtTimestamp.visibility = View.VISIBLE
        txtTimestamp.text = item.timestamp
      }
      // This runs after the status row and overrides it. Own DELIVER_FAILED or SEND_FAILED
      // messages hide the timestamp, offer retry on the badge and are dimmed even when not
      // retryable.
      if (fromSelf) {
        when (item.deliveryStatus) {
          ConversationMessageDeliveryStatus.DELIVER_FAILED,
          ConversationMessageDeliveryStatus.SEND_FAILED -> {
            txtTimestamp.visibility = View.GONE
            with(deliveryErrorBadge) {
              visibility = View.VISIBLE
              val text = context.getString(R.string.undelivered)
              this.text = text
              setOnClickListener(
                RetryActionListener(this@MessageViewHolder, item, 0)
              )
            }
            infoLayout.alpha =  0.5F
          }
          else -> { }
        }
      }
    }
  }
}
