/*
 * Routes one click to one of seven handlers chosen by the integer action type, after casting the
 * target and context objects to the types that branch needs. Branches 0 to 3 pass only the message
 * id to the holder's callbacks, while branches 4 to 6 work with a photo viewer, a block-list
 * adapter and a greeting dialog.
 */
package app.chat.attachment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.databinding.DialogCustomGreetingBinding
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import app.voicemail.greeting.createVoiceNote
import coroutines.CoroutineLauncher
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListAdapter
import conversation.BlockedContact

/**
 * The casts in onClick are unchecked, so a target or context of another type than its branch
 * expects throws ClassCastException on click, and an action type outside 0 to 6 makes the click do
 * nothing.
 */
class ChatActionClickListener(
    private val actionTarget: Any,
    private val actionType: Int,
    private val actionContext: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The action type decides what the target and context objects are.
        when (actionType) {
            // Calls the open callback and then the retry callback with the same message id, in
            // that order.
            0 -> {
                val holder = actionTarget as MessageViewHolder
                val message = actionContext as ConversationMessage
                holder.callback.onOpenAttachment(message.id)
                holder.attachmentViewHolderCallback.onRetry(message.id)
            }

            1 -> {
                val holder = actionTarget as AttachmentMessageViewHolder
                val message = actionContext as ConversationMessage
                holder.callback.onOpenAttachment(message.id)
                holder.attachmentCallback.onRetry(message.id)
            }

            2 -> {
                val holder = actionTarget as MediaMessageViewHolder
                val message = actionContext as ConversationMessage
                holder.callback.onCancelAttachment(message.id)
            }

            3 -> {
                val holder = actionTarget as VoicemailMessageViewHolder
                val message = actionContext as ConversationMessage
                holder.callback.onReplyTo(message.id)
            }

            4 -> {
                val messageViewer = actionTarget as PhotoViewerFragment
                val viewerInput = actionContext as ViewerInput.Photo
                // The nav controller is looked up from the fragment when the click happens, so the
                // fragment must then sit in a navigation host.
                messageViewer.repository
                    .showViewer(NavHostFragment.findNavController(messageViewer), viewerInput)
            }

            5 -> {
                val adapter = actionTarget as BlockListAdapter
                val blockedNumber = actionContext as BlockedContact
                // If no listener is set, the safe call drops the click.
                adapter.listener?.onManageClick(blockedNumber)
            }

            6 -> {
                val binding = actionTarget as DialogCustomGreetingBinding
                val request = actionContext as CustomGreetingDialog
                // Helper text and error are cleared before either path runs, so feedback from an
                // earlier attempt does not stay on screen.
                binding.fieldVoicemailName.hideHelperText()
                binding.fieldVoicemailName.clearError()
                request.viewModel.run {
                    // createVoiceNote runs in a coroutine on the view model's scope, while the
                    // other path validates the text of the dialog's name field.
                    if (isLongRecording) {
                        CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(this)) { createVoiceNote() }
                    } else {
                        validateName(request.binding?.fieldVoicemailName?.getText().toString())
                    }
                }
            }
        }
    }
}
