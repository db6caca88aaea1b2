/*
 * Loads pages of lists from the repository into LiveData of SelectListItem rows, along with empty,
 * more-pages and footer state. Every load runs through one guarded coroutine that replaces the
 * rows. Refresh and loadMore calls made while a load is running are dropped.
 */
package listselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.FetchedListsPage
import app.repository.ListsRepository
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import kotlinx.coroutines.launch
import listselect.SelectListItem

/**
 * The list picker: the business's lists a page at a time. In ADD_CUSTOMER_TO_LIST mode the lists
 * whose ids came in [chatIds] (those the customer is in already) show unselected.
 */
class ListSelectionViewModel(
    private val listsRepository: ListsRepository,
    val mode: ListSelectionMode?,
    private val chatIds: List<String>?,
) : ViewModel(), PagingFooterViewModel {

    private val listsLive = MutableLiveData<List<SelectListItem>>(emptyList())
    val lists: LiveData<List<SelectListItem>> = listsLive

    val footerState = MutableLiveData(PagingFooterViewModel.State.HIDDEN)
    override val state: LiveData<PagingFooterViewModel.State> get() = footerState

    val empty = MutableLiveData(false)
    val hasMorePages = MutableLiveData(false)

    var loading = false
        private set

    init {
        refresh()
    }

    fun refresh() = load { listsRepository.loadNextPage(true) }

    fun loadMore() = load { listsRepository.loadLists(false) }

    /** A list was created from this screen: the lists load again. */
    fun onListCreated() = refresh()

    override fun retry() = loadMore()

    /**
     * The loading flag is checked and set on the calling thread and cleared in finally, so a
     * failed fetch still lets the next load run.
     */
    private fun load(fetch: suspend () -> FetchedListsPage) {
        if (loading) return
        loading = true
        footerState.value = PagingFooterViewModel.State.LOADING
        viewModelScope.launch {
            try {
                val page = fetch()
                listsLive.value = page.messages.map {
                    // A row is unselected only if chatIds holds its id. With chatIds ["a"], list a
                    // is unselected and list b is selected; a null chatIds leaves every row
                    // selected.
                    SelectListItem(it, selected = chatIds?.contains(it.id) != true)
                }
                empty.value = page.messages.isEmpty()
                hasMorePages.value = page.hasNextPage
                // While more pages exist, the footer stays LOADING; with none left, it hides.
                footerState.value =
                    if (page.hasNextPage) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN
            } catch (e: Exception) {
                // A failure keeps the previous rows and only switches the footer to TRY_AGAIN,
                // whose retry calls loadMore.
                footerState.value = PagingFooterViewModel.State.TRY_AGAIN
            } finally {
                loading = false
            }
        }
    }
}
