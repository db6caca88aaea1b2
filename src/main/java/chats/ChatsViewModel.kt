/*
 * Holds the chats screen state as LiveData and loads conversation pages from the repository in
 * viewModelScope. refetch cancels any running job and reloads for the saved query. fetchNextPage
 * loads the next cursor page only when no job is active. Both share fetchJob and pass their
 * results to applyFetchResult, which sets the more-pages flag, the list, the empty header and the
 * footer state.
 */
package chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ConversationRepository
import app.repository.FetchedConversationsPage
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatsViewModel(
    val chatRepository: ConversationRepository,
    val savedStateHandle: SavedStateHandle,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : ViewModel(), PagingFooterViewModel {

    init {
        // This runs before the property initialisers below, so the more-pages flag and the
        // conversation list start from the repository's state after invalidate.
        chatRepository.invalidate()
    }

    /**
     * A pair of the empty flag and the query, for the empty state.
     */
    private val mutableHeaderState = MutableLiveData(
        Pair(false, "")
    )
    val headerState: LiveData<Pair<Boolean, String>> = mutableHeaderState

    /**
     * Holds whether more conversations remain to page in; applyFetchResult later sets it from
     * page.hasMorePages.
     */
    private val mutableLoading = MutableLiveData(chatRepository.hasMoreConversations())
    val isLoading = mutableLoading

    /**
     * Null until the first fetch finishes, so observers can skip the initial state; it is true
     * only while refetch is running.
     */
    private val mutableFetching = MutableLiveData<Boolean?>(null)
    val isFetching = mutableFetching

    private val mutableConversations = MutableLiveData(chatRepository.getConversations())
    val conversations = mutableConversations

    val query: String
        get() = savedStateHandle.get<String>("query") ?: ""

    val pagingState = MutableLiveData(PagingFooterViewModel.State.LOADING)

    var fetchJob: Job? = null

    override val state: LiveData<PagingFooterViewModel.State>
        get() = pagingState

    override fun retry() {
        pagingState.value = PagingFooterViewModel.State.LOADING
        fetchNextPage()
    }

    private fun applyFetchResult(page: FetchedConversationsPage) {
        mutableLoading.value = page.hasMorePages
        mutableConversations.value = page.conversations
        // The header flag is true when the fetched list is empty, for example when nothing matches
        // the query.
        mutableHeaderState.value = Pair(page.conversations.isEmpty(), query)
        pagingState.value = if (page.hasMorePages) {
            PagingFooterViewModel.State.LOADING
        } else {
            PagingFooterViewModel.State.HIDDEN
        }
    }

    /**
     * Shows the footer's progress again, so the list pages on after a pull to refresh.
     */
    fun activatePaging() {
        pagingState.value = PagingFooterViewModel.State.LOADING
    }

    fun fetchNextPage() {
        val job = fetchJob
        // Returning early keeps scrolling from starting a second page load while one is still
        // running.
        if (job != null && job.isActive) return
        fetchJob = viewModelScope.launch {
            try {
                fetchJob?.let { if (it.isActive) return@launch }
                val page = chatRepository.fetchMessagesPageByCursor(query, true)
                applyFetchResult(page)
            } catch (e: Exception) {
                pagingState.value = PagingFooterViewModel.State.TRY_AGAIN
            } finally {
                mutableFetching.value = false
            }
        }
    }

    fun refetch() {
        val job = fetchJob
        if (job != null && job.isActive) {
            // A new fetch makes the old result stale, so the running job is cancelled first.
            job.cancel()
        }
        fetchJob = viewModelScope.launch {
            try {
                mutableFetching.value = true
                mutableHeaderState.value = Pair(false, query)
                val page = chatRepository.fetchConversationsPage(query, true)
                applyFetchResult(page)
            } catch (e: Exception) {
                // Cancellation by a newer refetch hides the footer instead of offering a retry.
                if (e is CancellationException) {
                    pagingState.value = PagingFooterViewModel.State.HIDDEN
                } else {
                    pagingState.value = PagingFooterViewModel.State.TRY_AGAIN
                    e.printStackTrace()
                }
            } finally {
                mutableFetching.value = false
            }
        }
    }
}
