/*
 * Holds the phonebook's list items and paging flags as LiveData and fills them through one guarded
 * loader. Both public loaders and retry hand a repository call to load, which marks a load in
 * flight, shows the loading footer, runs the call in viewModelScope and then publishes the page or
 * the error.
 */
package app.clicks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.FetchedListsPage
import app.repository.ListsRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import kotlinx.coroutines.launch
import listitems.PhonebookListItem

/**
 * The phonebook's Lists tab: the business's lists, a page at a time.
 */
class PhonebookListsViewModel(private val listsRepository: ListsRepository) : ViewModel(),
    PagingFooterViewModel {

    private val listsLive = MutableLiveData<List<PhonebookListItem>>(emptyList())
    val lists: LiveData<List<PhonebookListItem>> = listsLive

    val footerState = MutableLiveData(PagingFooterViewModel.State.HIDDEN)
    override val state: LiveData<PagingFooterViewModel.State> get() = footerState

    val noResults = MutableLiveData(false)
    val hasMorePages = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<Throwable>()

    var isLoading = false
        private set

    /**
     * Loads the first page again, or serves the lists already loaded when they are current.
     */
    fun loadLists(refresh: Boolean = false) = load { listsRepository.loadNextPage(refresh) }

    fun loadNextPage() = load { listsRepository.loadLists(false) }

    override fun retry() = loadNextPage()

    private fun load(fetch: suspend () -> FetchedListsPage) {
        // A call made while a load is in flight is dropped, not queued, so a second scroll or
        // retry during a fetch does nothing.
        if (isLoading) return
        isLoading = true
        footerState.value = PagingFooterViewModel.State.LOADING
        viewModelScope.launch {
            try {
                val page = fetch()
                // Each page replaces the whole list rather than appending to it, and an empty page
                // sets noResults true.
                listsLive.value = page.messages.map { PhonebookListItem(it) }
                noResults.value = page.messages.isEmpty()
                hasMorePages.value = page.hasNextPage
                footerState.value =
                    if (page.hasNextPage) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN
            } catch (e: Exception) {
                // On failure the list and flags keep their earlier values, and only the footer and
                // errorEvent change.
                footerState.value = PagingFooterViewModel.State.TRY_AGAIN
                errorEvent.setValue(e)
            } finally {
                // Cleared in finally, so a failed fetch doesn't block later loads.
                isLoading = false
            }
        }
    }
}
