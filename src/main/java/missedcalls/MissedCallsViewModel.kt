/*
 * Holds the missed-call list and paging footer state for the missed-calls screen, backed by
 * CallActivityRepository. Construction starts a full refetch. Refetches and page loads post the
 * repository's updated list to calls from Dispatchers.Default. Any failure switches the footer to
 * TRY_AGAIN and sends the exception through errorEvent.
 */
package missedcalls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CallActivityRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import conversation.CallActivityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MissedCallsViewModel(private val callsRepository: CallActivityRepository) : ViewModel(),
    PagingFooterViewModel {
    private val dispatcher = Dispatchers.Default
    val errorEvent = SingleLiveEvent<Throwable>()
    /**
     * Tracks only next-page loads; refetchMissedCalls launches are not stored here, so they can
     * overlap a page load.
     */
    private var refetchJob: Job? = null

    /**
     * This starts with callsRepository.getMissedCalls() until the first fetch posts.
     */
    private val calls = MutableLiveData(callsRepository.getMissedCalls())
    val callsView: LiveData<List<CallActivityFragment>> = calls

    /**
     * Starts as LOADING; in this class it changes only to TRY_AGAIN on failure and back to LOADING
     * on retry.
     */
    private val footerState = MutableLiveData(PagingFooterViewModel.State.LOADING)
    override val state: LiveData<PagingFooterViewModel.State> = footerState

    init {
        refetchMissedCalls()
    }

    fun refetchMissedCalls() {
        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    calls.postValue(callsRepository.refetchMissedCalls(true).calls)
                }
            } catch (e: Exception) {
                footerState.postValue(PagingFooterViewModel.State.TRY_AGAIN)
                errorEvent.postValue(e)
            }
        }
    }

    /** Whether the call history has a page after the ones loaded. */
    val hasMorePages: Boolean get() = callsRepository.hasMorePages()

    /** Whether a page of the call history is being fetched. */
    val isLoading: Boolean get() = callsRepository.isLoading()

    /** Loads the next page of missed calls, as the list's scroll listener asks near its end. */
    fun fetchMissedCallsNextPage(forceRefresh: Boolean) {
        // Drops the call while a page load is still running, so the list sends one page request at
        // a time.
        if (refetchJob?.isActive == true) return
        refetchJob = viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    calls.postValue(callsRepository.fetchMissedCalls(forceRefresh).calls)
                }
            } catch (e: Exception) {
                footerState.postValue(PagingFooterViewModel.State.TRY_AGAIN)
                errorEvent.postValue(e)
            }
        }
    }

    override fun retry() {
        // Retry reruns the full refetch, not the next-page load.
        footerState.postValue(PagingFooterViewModel.State.LOADING)
        refetchMissedCalls()
    }
}
