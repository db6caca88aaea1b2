package app.chat.attachment

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import coroutines.CoroutineLauncher
import app.ui.binding2.FourButtonFormBinding
import app.ui.binding2.LongFormBinding
import app.voicemail.greeting.CreateVoiceNoteContinuation
import app.workspace.SaveClickHandler
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListAdapter
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import conversation.BlockedContact

/**
 * One click listener for several actions. actionType decides what actionTarget and actionContext
 * are cast to, so a mismatched pair throws ClassCastException on click.
 */
class ChatActionClickListener(
    private val actionTarget: Any,
    private val actionType: Int,
    private val actionContext: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The action type decides what the target and context objects are.
        when (actionType) {
            // Types 0 and 1 open the attachment and then cancel it; type 2 only cancels.
            0 -> {
                val holder = actionTarget as MessageViewHolder
                val message = actionContext as ConversationMessage
                holder.callback.onOpenAttachment(message.id)
                holder.attachmentCallback.cancel(message.id)
            }

            1 -> {
                val holder = actionTarget as AttachmentMessageViewHolder
                val message = actionContext as ConversationMessage
                holder.callback.onOpenAttachment(message.id)
                holder.attachmentCallback.cancel(message.id)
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
                messageViewer.messagingNavigator
                    .showViewer(NavHostFragment.findNavController(messageViewer), viewerInput)
            }

            5 -> {
                val adapter = actionTarget as BlockListAdapter
                val blockedNumber = actionContext as BlockedContact
                // With no listener set, the click does nothing.
                adapter.listener?.onManageClick(blockedNumber)
            }

            6 -> {
                val binding = actionTarget as FourButtonFormBinding
                val request = actionContext as CustomGreetingDialog
                // Clears helper text and field errors before validating, so stale messages don't
                // remain.
                binding.fourthButton.hideHelperText()
                binding.inputField.clearError()
                request.viewModel.run {
                    // Long recordings start the continuation in the view model's scope; otherwise
                    // the name is validated. If the form binding or field is null, toString()
                    // passes the text "null".
                    if (isLongRecording) {
                        CoroutineLauncher.launch(scope, CreateVoiceNoteContinuation(this))
                    } else {
                        validateName(request.binding?.inputField?.text.toString())
                    }
                }
            }

            else -> {
                // Any actionType not matched above lands here, negative values included.
                val handler = actionTarget as WorkspaceDetailsFragment
                val binding = actionContext as LongFormBinding
                val view = handler.view
                // Nothing happens when the fragment has no view.
                if (view != null) {
                    val attachedContext = handler.activity
                    if (attachedContext != null) {
                        androidx.compose.ui.platform.a0_2.U(attachedContext, view)
                    }

                    // The save runs 100 ms later on the view's message queue.
                    view.postDelayed(
                        SaveClickHandler(binding, handler),
                        100,
                    )
                }
            }
        }
    }
}
