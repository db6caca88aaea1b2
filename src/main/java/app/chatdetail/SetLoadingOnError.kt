/*
 * Handles any error by asking the fragment's view model to refresh its messages. The throwable is
 * never inspected.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class SetLoadingOnError(private val fragment: ChatDetailFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = fragment.viewModel.refreshMessages(refresh = true)
}
