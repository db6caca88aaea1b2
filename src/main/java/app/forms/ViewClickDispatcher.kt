package app.forms

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.AttachmentMessageViewHolder2
import app.chat.attachment.MediaMessageViewHolder
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.routing.AutoReplyMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment

/**
 * Click listener shared by several views; [caseId] selects which handler runs.
 */
class ViewClickDispatcher(
    val target: Any,
    val caseId: Int,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * caseId is fixed per instance, so each listener always runs the same branch. Any value not in
     * 0 to 13 falls through to the onboarding branch at the end.
     */
    override fun onClick(v: View?) {
        when (caseId) {
            4 -> {
                target as AttachmentMessageViewHolder
                val message = payload as ConversationMessage
                target.callback.onCancelAttachment(message.id)
            }
            5 -> {
                target as MediaMessageViewHolder
                val message = payload as ConversationMessage
                target.callback.onOpenAttachment(message.id)
                // The callback is notified first, then the attachment listener, both with the same
                // message id.
                target.attachmentCallback.onRetry(message.id)
            }
            6 -> {
                target as AttachmentMessageViewHolder2
                val message = payload as ConversationMessage
                target.callback.onOpenAttachment(message.id)
                target.attachmentStatusHelper.onRetry(message.id)
            }
            9 -> (target as AutoReplyFragment).firstDependency.navigateToAutoReplyConfirmation(
                NavHostFragment.findNavController(target),
                (payload as SettingsScrollBinding).soundSwitch.isChecked,
                target.arguments?.getSerializable("auto_reply_mode") as? AutoReplyMode
                    ?: AutoReplyMode.AutoReplyOn
            )
        }
    }
}
