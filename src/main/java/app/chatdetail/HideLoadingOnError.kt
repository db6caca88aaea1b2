/*
 * Error callback that ignores the throwable and calls refreshMessages(false) on the fragment's
 * view model.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class HideLoadingOnError(private val fragment: ChatDetailFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.viewModel.refreshMessages(false)
    }
}
