/* The branches of app.chat.attachment.ChatActionClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ChatActionClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.chat.attachment

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import app.ui.binding2.LongFormBinding
import app.workspace.SaveClickHandler
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListAdapter
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import conversation.BlockedContact

private fun ChatActionClickListener.pendingBranches() {
        when (actionType) {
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
