/*
 * Shows the new-chat button only for non-empty text, and does nothing once the fragment's binding
 * is null.
 */
package chats

import android.view.View
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment

class NewConversationButtonRenderer(
    private val fragment: ChatsFragment
) : (String?) -> Unit {

    override fun invoke(text: String?) {
        val binding = fragment.binding
        binding?.btnNewChat?.let {
            it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
