/*
 * Keeps the phonebook's customer list state, fed by a paged customer repository that init
 * invalidates before any fetch. fetchCustomers loads the first page, fetchNextPage loads the pages
 * after it, and searchCustomers loads the result for a query. Each of them maps the customers
 * through toCustomerItems into customersLive, then sets the empty flag and, for the two fetches,
 * the paging footer. Fetches run on the IO dispatcher and post their values, while the search
 * assigns them directly. Failures go out once through errorEvent.
 */
package app.customers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PagedCustomerRepository
import customerlist.CustomerListItem
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomersViewModel(
    @Transient internal val customerRepository: PagedCustomerRepository,
    @Transient val customerSelectionMode: CustomerSelectionMode,
) : ViewModel(), PagingFooterViewModel, Serializable {

    data class PhoneNumberOptions(
        val showOptions: Boolean,
        val phoneNumber: String,
    )

    @Transient private var reloadJob: Job? = null
    @Transient var searchJob: Job? = null
    @Transient var nextPageJob: Job? = null
    /**
     * This is the single first-page fetch: fetchCustomers starts a new one only when this is null
     * or no longer active, and isLoading reads it.
     */
    @Transient private var fetchJob: Job? = null
    @Transient private val hasNextPage: Boolean

    /**
     * invalidate() runs here, before any fetch can use the repository.
     */
    init {
        customerRepository.invalidate()
        hasNextPage = customerRepository.isLoading()
    }

    /**
     * Each successful fetch or search replaces the whole value with items built from the list the
     * repository returned.
     */
    @Transient internal val customersLive: MutableLiveData<List<CustomerListItem>> = MutableLiveData(emptyList())
    @Transient val customers: LiveData<List<CustomerListItem>> = customersLive

    /**
     * If the application context is null, the title falls back to an empty string; fetchCustomers
     * applies the same fallback when it resets the title.
     */
    @Transient internal val titleLive: MutableLiveData<String> = MutableLiveData(
        ChalkboardApplication.ApplicationContextProvider.context?.getString(R.string.customers) ?: ""
    )
    @Transient val title: LiveData<String> = titleLive

    @Transient internal val loadingLive: MutableLiveData<Boolean> = MutableLiveData(false)
    @Transient val loading: LiveData<Boolean> = loadingLive

    @Transient internal val emptyLive: MutableLiveData<Boolean> = MutableLiveData(false)
    @Transient val empty: LiveData<Boolean> = emptyLive

    /**
     * The start value (false, "") means the options are hidden and there is no number.
     */
    @Transient val optionsLive: MutableLiveData<PhoneNumberOptions> = MutableLiveData(PhoneNumberOptions(false, ""))
    @Transient val options: LiveData<PhoneNumberOptions> = optionsLive

    @Transient val mutableShowImportFromContacts: MutableLiveData<Boolean> = MutableLiveData(true)
    @Transient val showImportFromContacts: LiveData<Boolean> = mutableShowImportFromContacts

    @Transient private val canFetchLive: MutableLiveData<Boolean> = MutableLiveData(true)
    @Transient val canFetch: LiveData<Boolean> = canFetchLive

    /**
     * The footer starts as LOADING. After each fetch it stays LOADING while the repository has
     * more pages, and it turns HIDDEN at the end or on any error.
     */
    @Transient internal val footerState: MutableLiveData<PagingFooterViewModel.State> =
        MutableLiveData(PagingFooterViewModel.State.LOADING)

    @Transient val errorEvent = SingleLiveEvent<Throwable>()
    @Transient val errorMessage = SingleLiveEvent<Pair<String, Throwable>>()

    override val state: LiveData<PagingFooterViewModel.State> get() = footerState

    // The names the phonebook's customers tab reads.
    val selectionMode: CustomerSelectionMode get() = customerSelectionMode
    val mutableOptions: MutableLiveData<PhoneNumberOptions> get() = optionsLive
    val noCustomers: LiveData<Boolean> get() = empty
    @Transient val selectionDisabled: LiveData<Boolean> = MutableLiveData(false)
    val pagingState: LiveData<PagingFooterViewModel.State> get() = footerState
    /**
     * Only the first-page fetch is tracked here, because fetchNextPage keeps no job.
     */
    val isLoading: Boolean get() = fetchJob?.isActive == true
    @Transient val pageState = PageState()
    @Transient val contactsPermissionEvent = SingleLiveEvent<Boolean>()

    /** Whether the customer pages run on: the repository says while its last page wasn't the end. */
    inner class PageState {
        // Each call asks the repository again, so the answer follows the most recent fetch.
        fun hasNextPage() = customerRepository.hasMore()
        fun isEndReached() = !customerRepository.hasMore()
    }

    /** Loads the first page again; [withLoader] shows the loading indicator meanwhile. */
    fun reload(withLoader: Boolean) {
        // This is assigned synchronously, so reload must be called on the main thread; the fetch's
        // finally block later posts false.
        loadingLive.value = withLoader
        fetchCustomers(true)
    }

    fun loadNextPage() = fetchNextPage()

    /** The answer to the contacts permission that the import from contacts asks for. */
    fun onContactsPermissionResult(granted: Boolean) {
        contactsPermissionEvent.value = granted
    }

    override fun retry() {
        // Retry fetches the first page again without clearing the repository, since includeRates
        // is false.
        footerState.postValue(PagingFooterViewModel.State.LOADING)
        fetchCustomers(false)
    }

    /**
     * With includeRates true, the title is reset and the repository cleared before fetching. If a
     * fetch is already active, no new one starts: the call only cancels reloadJob, and the
     * active fetch posts loading false when it ends.
     */
    fun fetchCustomers(includeRates: Boolean = false) {
        reloadJob?.cancel()
        if (includeRates) {
            titleLive.postValue(ChalkboardApplication.ApplicationContextProvider.context?.getString(R.string.customers) ?: "")
            // The clear runs even when an active fetch means that no new fetch starts.
            customerRepository.clear()
        }
        val currentJob = fetchJob
        if (currentJob?.isActive != true) {
            fetchJob = viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        // The block runs on IO, which is why every update inside it uses postValue
                        // and not a direct assignment.
                        val result = customerRepository.refetchLists(false)
                        // A null list leaves the list, the empty flag and the footer as they were,
                        // and the finally block still clears loading.
                        val fetchedCustomers = result.customers ?: return@withContext
                        customersLive.postValue(toCustomerItems(fetchedCustomers))
                        emptyLive.postValue(fetchedCustomers.isEmpty())
                        footerState.postValue(
                            if (customerRepository.hasMore()) {
                                PagingFooterViewModel.State.LOADING
                            } else {
                                PagingFooterViewModel.State.HIDDEN
                            }
                        )
                    }
                } catch (e: Exception) {
                    footerState.postValue(PagingFooterViewModel.State.HIDDEN)
                    errorEvent.postValue(e)
                } finally {
                    // This runs after success, a null result or a failure alike, so the loading
                    // indicator is cleared in every case.
                    loadingLive.postValue(false)
                }
            }
        }
    }

    fun fetchNextPage() {
        // No job is recorded, so each call launches another fetch and isLoading ignores it.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val result = customerRepository.fetchNextListsPage()
                    val fetchedCustomers = result.customers ?: return@withContext
                    customersLive.postValue(toCustomerItems(fetchedCustomers))
                    // The empty flag is set from this page's result alone.
                    emptyLive.postValue(fetchedCustomers.isEmpty())
                    footerState.postValue(
                        if (customerRepository.hasMore()) {
                            PagingFooterViewModel.State.LOADING
                        } else {
                            PagingFooterViewModel.State.HIDDEN
                        }
                    )
                }
            } catch (e: Exception) {
                footerState.postValue(PagingFooterViewModel.State.HIDDEN)
                errorEvent.postValue(e)
            }
        }
    }

    /**
     * Shows the customers whose names or numbers match [query].
     */
    suspend fun searchCustomers(query: String) {
        try {
            // After withContext, execution is back on the caller's dispatcher, so the direct
            // assignments below need the main thread. A null list leaves the current items shown.
            val fetchedCustomers = withContext(Dispatchers.IO) { customerRepository.getList(query) }.customers ?: return
            customersLive.value = toCustomerItems(fetchedCustomers)
            emptyLive.value = fetchedCustomers.isEmpty()
        } catch (e: CancellationException) {
            // Rethrowing lets the cancellation of the caller's coroutine propagate instead of
            // being reported as an error.
            throw e
        } catch (e: Exception) {
            // setValue is used here, so this line also needs the main thread, like the assignments
            // above.
            errorEvent.setValue(e)
        }
    }

    /**
     * Builds one item per customer in the same order, so three customers give three items and an
     * empty list gives an empty result.
     */
    internal fun toCustomerItems(customers: List<Customer>): ArrayList<CustomerListItem> {
        val result = ArrayList<CustomerListItem>()
        for (i in customers.indices) {
            val customer = customers[i]
            if (i > 0) {
                val currentLetter = Customer.sortLetter(customer)
                val previousLetter = Customer.sortLetter(customers[i - 1])
                currentLetter.equals(previousLetter, true)
            }
            result.add(CustomerListItem(customer))
        }
        return result
    }
}
