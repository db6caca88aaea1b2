/*
 * Drives paging of the chat detail list from scrolling. It checks the fragment's view model to see
 * whether a page job is running before asking it for the next page.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import app.paging.EndlessScrollListener

class ChatPaginationListener(
    layoutManager: LinearLayoutManagerWrapper,
    private val chatDetailFragment: ChatDetailFragment
) : EndlessScrollListener(layoutManager) {

    /**
     * Paging stops once canSendMessage is false. A null value is treated as true, so it does not
     * stop paging.
     */
    override fun isLastPage(): Boolean =
        !(chatDetailFragment.viewModel.canSendMessage.value ?: true)

    override fun isLoading(): Boolean =
        chatDetailFragment.viewModel.isPageJobActive

    override fun loadNextPage() {
        chatDetailFragment.viewModel.fetchNextPage()
    }

}
