/*
 * Feeds the endless-scroll base class from the fragment's chats view model, which holds the paging
 * flags and the fetch job.
 */
package chats

import app.paging.EndlessScrollListener
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment

class ChatsScrollListener(
    layoutManager: LinearLayoutManagerWrapper,
    private val fragment: ChatsFragment
) : EndlessScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        // isLoading holds whether more pages remain, so a false or unset value means this is the
        // last page.
        return !(fragment.viewModel.isLoading.value ?: false)
    }

    override fun isLoading(): Boolean {
        val job = fragment.viewModel.fetchJob
        return job != null && job.isActive
    }

    override fun loadNextPage() {
        fragment.viewModel.fetchNextPage()
    }
}
