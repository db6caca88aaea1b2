/*
 * Drives paging for the calls list. The base scroll listener asks whether more pages exist and
 * whether a load is running. This class answers both from the fragment's view model and its
 * repository, then triggers the next page fetch.
 */
package app.calls

import androidx.lifecycle.viewModelScope
import app.paging.EndlessScrollListener
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import kotlinx.coroutines.launch

internal class CallsPagingScrollListener(
    layoutManager: LinearLayoutManagerWrapper,
    val fragment: AllCallsFragment
) : EndlessScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        fragment.callsViewModel.apply {
            return !callsRepository.hasMorePages()
        }
    }

    override fun isLoading(): Boolean {
        fragment.callsViewModel.apply {
            // Counts as busy if either the view model's job or the repository reports loading.
            return job?.isActive == true ||
                    callsRepository.isLoading()
        }
    }

    override fun loadNextPage() {
        fragment.callsViewModel.apply {
            // Skip while a page fetch is already running
            if (job?.isActive == true ||
                callsRepository.isLoading()
            ) return
            fetchAllCallsNextPage(false)
        }
    }
}
