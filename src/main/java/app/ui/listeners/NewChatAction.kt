package app.ui.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.ui.main.chats.ChatsFragmentDirections
import com.raltafen.chalkboard.routing.CustomerSelectionMode

/**
 * Starts a new chat: the customer picker in the mode that opens a chat, as the chats list's new-chat button does.
 */
class NewChatAction : NavDirections {
    private val directions = ChatsFragmentDirections.actionChatsToContacts(CustomerSelectionMode.SELECT_FOR_CHAT)
    override val actionId: Int get() = directions.actionId
    override val arguments: Bundle get() = directions.arguments
}
