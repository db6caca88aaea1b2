/*
 * Forwards each paging state from the view model to the chats adapter's footerState.
 */
package chats

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment

class PagingStateListener(
    private val fragment: ChatsFragment
) : (PagingFooterViewModel.State) -> Unit {

    override fun invoke(state: PagingFooterViewModel.State) {
        fragment.chatsAdapter.footerState = state
    }
}
