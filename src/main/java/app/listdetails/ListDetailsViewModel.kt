/*
 * Holds the state for a screen listing one messaging list's customers, paged in from a
 * CustomerExclusionEditor. fetchNextPage and refetch call the repository on the IO dispatcher and
 * pass each result to resultsHandler, which posts the customer items, the has-more flag and the
 * footer state. A failure sets the footer to TRY_AGAIN, and retry goes back through fetchNextPage.
 * Button triggers become one-shot Action events for the dialog, which navigates.
 */
package app.listdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import customerlist.CustomerListItem
import app.voip.SingleLiveEvent
import app.repository.CustomerExclusionEditor
import app.repository.FetchedCustomersPage
import com.raltafen.chalkboard.models.Customer
import java.io.Serializable

class ListDetailsViewModel(
    private val includedCustomerRepository: CustomerExclusionEditor,
    private val list: MessagingList,
    val listDetailsMode: ListDetailsMode
) : ViewModel(), PagingFooterViewModel, Serializable {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the properties
     * below and hasMore() and isPagingDisabled() are read from a prepared repository.
     */
    init {
        includedCustomerRepository.prepare()
    }

    val repository: CustomerExclusionEditor get() = includedCustomerRepository
    val messagingList: MessagingList get() = list

    val listTitle = MutableLiveData(list.name)

    val pageLoading = MutableLiveData(false)
    val hasMoreCustomers = MutableLiveData(includedCustomerRepository.hasMore())

    /**
     * Read once at construction; fetchNextPage asks the repository again on every call instead of
     * using this value.
     */
    val isPagingDisabled = includedCustomerRepository.isPagingDisabled()
    var pageJob: Job? = null

    val customerItems = SingleLiveEvent<List<CustomerListItem>>()

    val footerState = MutableLiveData(PagingFooterViewModel.State.LOADING)
    /**
     * The footer reads the same LiveData the handlers post to, so posting to footerState is what
     * changes the footer.
     */
    override val state: MutableLiveData<PagingFooterViewModel.State> get() = footerState

    // Publishes a fetched page: paging flag, customer items and footer state
    val resultsHandler: (FetchedCustomersPage) -> Unit = {
        val hasMorePages = it.hasMorePages
        hasMoreCustomers.postValue(hasMorePages)
        customerItems.postValue(it.customers?.map { customer ->
            CustomerListItem(customer)
        } ?: emptyList())
        footerState.postValue(if (hasMorePages) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN)
    }

    /**
     * These aliases are the same LiveData objects as hasMoreCustomers and listTitle, not copies.
     */
    val hasMoreCustomersData = hasMoreCustomers
    val listTitleData = listTitle
    val errors = SingleLiveEvent<Throwable>()
    val toastMessages = SingleLiveEvent<String>()
    val alertMessages = SingleLiveEvent<String>()

    /**
     * Shows the loading footer before asking again; the fetch can still return early through
     * fetchNextPage's guards.
     */
    override fun retry() {
        footerState.postValue(PagingFooterViewModel.State.LOADING)
        fetchNextPage()
    }

    fun fetchNextPage() {
        // Asked on each call, so a repository that disables paging later stops further fetches.
        if (includedCustomerRepository.isPagingDisabled()) {
            return
        }

        val existingJob = pageJob
        // Only one page fetch at a time: a stored job that is still active makes this call
        // return without launching.
        if (existingJob != null && existingJob.isActive) {
            return
        }
        pageJob = CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this)) {
            try {
                CoroutineLauncher.withContext(Dispatchers.IO) {
                    // The handler uses postValue, which may be called from this IO thread;
                    // setValue would need the main thread.
                    resultsHandler(includedCustomerRepository.fetchNextListsPage())
                }
            } catch (throwable: Exception) {
                // Any Exception from the fetch or from the handler lands here, leaving the footer
                // on TRY_AGAIN so retry can start again.
                footerState.postValue(PagingFooterViewModel.State.TRY_AGAIN)
            }
        }
    }

    fun refetch() {
        // This job is not stored in pageJob, so a page fetch in progress does not block it and
        // isFetchingPage does not count it.
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this)) {
            try {
                CoroutineLauncher.withContext(Dispatchers.IO) {
                    footerState.postValue(PagingFooterViewModel.State.LOADING)
                    resultsHandler(includedCustomerRepository.refetchLists(false))
                }
            } catch (throwable: Exception) {
                footerState.postValue(PagingFooterViewModel.State.TRY_AGAIN)
            }
        }
    }

    /** True while more members wait on the server (the screen's scroll listener asks for them). */
    val endOfCursorList: MutableLiveData<Boolean> get() = hasMoreCustomers

    /**
     * True only for a job started by fetchNextPage; false when none has been launched.
     */
    val isFetchingPage: Boolean get() = pageJob?.isActive == true

    /** The screen's buttons, told to the dialog, which navigates. */
    enum class Action { BACK, CLOSE, DELETE_LIST, RENAME_LIST, ADD_CUSTOMER }

    val actions = SingleLiveEvent<Action>()

    /**
     * setValue delivers at once and must run on the main thread, so these triggers must be called
     * from it.
     */
    fun leftIconButtonTrigger() = actions.setValue(Action.BACK)

    fun rightIconButtonTrigger() = actions.setValue(Action.CLOSE)

    fun secondaryButtonTrigger() = actions.setValue(Action.DELETE_LIST)

    fun footerButtonTrigger() = actions.setValue(Action.RENAME_LIST)

    fun primaryButtonTrigger() = actions.setValue(Action.ADD_CUSTOMER)

    /** Puts a customer picked elsewhere into this list. */
    fun addCustomer(customer: Customer) {
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this)) { AddCustomerCoroutine(this@ListDetailsViewModel, customer).run() }
    }
}
