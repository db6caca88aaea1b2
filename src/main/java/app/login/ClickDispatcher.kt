package app.login

import android.view.View
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.AttachmentMessageViewHolder2
import app.chat.attachment.MessageViewHolder
import com.raltafen.chalkboard.models.ConversationMessage
import app.workinghours.WorkingDayViewModel
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursRecyclerAdapter
import app.ui.binding2.ScreenContentBinding
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/**
 * Click listener shared by several screens; [index] selects which handler runs
 * with [target] and [argument].
 */
public class ClickDispatcher(
    private val target: Any,
    private val index: Int,
    private val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each branch casts target and argument to the types its index expects. A mismatched
        // pairing fails with ClassCastException when clicked, not when constructed.
        when (index) {
            2 -> {
                val messageViewHolder = target as MessageViewHolder
                val conversationMessage = argument as ConversationMessage

                val messageId = conversationMessage.id
                // The same id goes to both callbacks, click before selection.
                messageViewHolder.callback.onCopyText(messageId)
                messageViewHolder.attachmentViewHolderCallback.onDelete(messageId)
            }

            3 -> {
                val attachmentMessageViewHolder = target as AttachmentMessageViewHolder
                val conversationMessage = argument as ConversationMessage

                val messageId = conversationMessage.id
                attachmentMessageViewHolder.callback.onCopyText(messageId)
                attachmentMessageViewHolder.attachmentCallback.onDelete(messageId)
            }

            4 -> {
                val attachmentMessageViewHolder2 = target as AttachmentMessageViewHolder2
                val conversationMessage = argument as ConversationMessage

                // Unlike indices 2 and 3, only the selection callback is notified.
                attachmentMessageViewHolder2.callback.onCancelAttachment(conversationMessage.id)
            }

            11 -> {
                val screenContentBinding = target as ScreenContentBinding
                val billingsFragment = argument as BillingsFragment

                val button = screenContentBinding.secondaryButton
                // The loading state is shown before the fetch starts, so it stays visible while
                // the fetch runs.
                button.showLoadingWithText()
                billingsFragment.viewModel.fetchStripeSecretsAndKeys()
            }

            14 -> {
                val workingHoursRecyclerAdapter = target as WorkingHoursRecyclerAdapter
                val workingDayViewModel = argument as WorkingDayViewModel

                // With no listener set, the click is ignored. The view model is passed along with
                // its day and hours.
                workingHoursRecyclerAdapter.listener?.onDayHoursSelected(
                    workingDayViewModel,
                    workingDayViewModel.day,
                    workingDayViewModel.fromHours,
                    workingDayViewModel.toHours
                )
            }

            else -> { // setOnClickListenerWithHapticFeedback
                // Every index outside 0 to 14 lands here.
                val clickedView = target as View
                val clickListener = argument as View.OnClickListener

                // Haptic feedback runs before the wrapped listener, which receives the original
                // clicked view.
                clickedView.performHapticFeedback(3)
                clickListener.onClick(view)
            }
        }
    }
}
