package missedcalls

import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import app.paging.EndlessScrollListener

/**
 * Listener that handles paging through the missed calls
 *
 * @param layoutManager to be used to determine whether more results should be loaded
 */
class MissedCallsScrollListener(layoutManager: LinearLayoutManagerWrapper, private val fragment: MissedCallsFragment) :
    EndlessScrollListener(layoutManager) {
    /**
     * Paging stops once the view model reports no more pages.
     */
    override fun isLastPage(): Boolean {
        return !fragment.missedCallsViewModel.hasMorePages
    }

    /**
     * No new page is requested while a fetch is still running.
     */
    override fun isLoading(): Boolean {
        return fragment.missedCallsViewModel.isLoading
    }

    override fun loadNextPage() {
        fragment.missedCallsViewModel.fetchMissedCallsNextPage(true)
    }
}
