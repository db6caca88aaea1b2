package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Callback to load the conversation through [ConversationHelper].
 */
class ConversationLoadRunnable(
    private val fragment: ChatDetailFragment
) : Runnable {
    override fun run() {
        fragment.conversationHelper.openConversationWithCustomer(
            f2.b_2.m(fragment),
            fragment.conversation,
            fragment.viewModel.buildCustomer()
        )
    }
}
