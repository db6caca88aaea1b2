/*
 * Holds the state of the customer picker as LiveData: the customer items, the title, the loading,
 * refreshing and paging-footer flags, and one-shot error and navigation events. loadCustomers
 * fetches the full list from the paged repository, and searchCustomers fetches a filtered one
 * after a one-second debounce. Both write the same customersSource, so a full load first cancels
 * any pending search to keep it from overwriting the result. Both pass their results through
 * createCustomerItems, which sorts by name only when forwarding a message. All coroutines run in
 * viewModelScope and are cancelled with the ViewModel.
 */
package com.raltafen.chalkboard.ui.main.customers.customerselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import app.voip.CustomerNameComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import customerlist.CustomerListItem
import app.voip.SingleLiveEvent
import app.preferences.PreferenceStore
import app.repository.ConversationRepository
import app.repository.PagedCustomerRepository
import java.io.Serializable
import kotlin.jvm.Transient

class SelectCustomerViewModel(
    @Transient internal val customerRepository: PagedCustomerRepository,
    @Transient internal val customerSelectionMode: CustomerSelectionMode,
    @Transient private val chatRepository: ConversationRepository,
    @Transient internal val settingsDataStore: PreferenceStore
) : ViewModel(), PagingFooterViewModel, Serializable {
    /**
     * Runs before the properties below are initialised, so hasCustomerAccess reads the repository
     * after it was invalidated.
     */
    init {
        customerRepository.invalidate()
    }

    @Transient
    internal val hasCustomerAccess = customerRepository.isLoading()
    @Transient
    private var searchJob: Job? = null
    @Transient
    internal var loadJob: Job? = null
    @Transient
    internal val customersSource = MutableLiveData<List<CustomerListItem>>(emptyList())
    @Transient
    val customers: LiveData<List<CustomerListItem>> = customersSource
    @Transient
    private val titleSource =
        MutableLiveData(ChalkboardApplication.getContext()?.getString(R.string.customers).orEmpty())
    @Transient
    val title: LiveData<String> = titleSource
    @Transient
    private val loadingSource = MutableLiveData(false)
    @Transient
    val loading: LiveData<Boolean> = loadingSource
    @Transient
    internal val refreshingSource = MutableLiveData(false)
    @Transient
    val refreshing: LiveData<Boolean> = refreshingSource
    @Transient
    internal val footerStateSource = MutableLiveData(PagingFooterViewModel.State.LOADING)
    override val state: LiveData<PagingFooterViewModel.State>
        get() = footerStateSource
    @Transient
    val errorEvent = SingleLiveEvent<Throwable>()
    @Transient
    val errorMessageEvent = SingleLiveEvent<Pair<String, Throwable>>()
    @Transient
    val navigationEvent = SingleLiveEvent<Boolean>()

    /** The names the picker's coroutines use: a failed load, the forward's result, the chats. */
    internal val errorSource: SingleLiveEvent<Throwable> get() = errorEvent
    internal val forwardResultSource: SingleLiveEvent<Boolean> get() = navigationEvent
    internal val conversationRepository: ConversationRepository get() = chatRepository

    /**
     * Puts the footer back to LOADING and reloads without refresh; if a load is still active, no
     * second fetch starts.
     */
    override fun retry() {
        footerStateSource.value = PagingFooterViewModel.State.LOADING
        loadCustomers()
    }

    /**
     * Debounce: each call cancels the previous job, so typing "a" then "ab" within a second
     * fetches only "ab".
     */
    fun searchCustomers(matching: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            delay(SEARCH_DELAY_MILLISECONDS)
            fetchMatchingCustomers(matching)
        }
    }

    private fun fetchMatchingCustomers(matching: String) {
        // Held in searchJob, so a later search or a full load cancels a fetch already started.
        searchJob = viewModelScope.launch {
            // Unlike a full load, a search does not touch the loading flag.
            val customers = customerRepository.getList(matching).customers.orEmpty()
            customersSource.value = createCustomerItems(customers)
        }
    }

    /**
     * When a load is already active, this call still sets loading and, on a first load, resets the
     * title and clears the repository, but it starts no new fetch, so its refresh flag is dropped.
     */
    fun loadCustomers(refresh: Boolean = false, isFirstLoad: Boolean = false) {
        searchJob?.cancel()
        loadingSource.value = true
        if (isFirstLoad) {
            titleSource.value =
                ChalkboardApplication.getContext()?.getString(R.string.customers).orEmpty()
            customerRepository.clear()
        }
        if (loadJob?.isActive != true) {
            loadJob =
                viewModelScope.launch {
                    val customers = customerRepository.refetchLists(refresh).customers.orEmpty()
                    customersSource.value = createCustomerItems(customers)
                    loadingSource.value = false
                }
        }
    }

    /**
     * Builds one item per customer; in FORWARD_MESSAGE mode the customers are sorted by name
     * first, and in other modes the repository order is kept.
     */
    internal fun createCustomerItems(customers: List<Customer>): ArrayList<CustomerListItem> {
        val items = ArrayList<CustomerListItem>()
        val customersSorted = customers.toMutableList()
        if (customerSelectionMode == CustomerSelectionMode.FORWARD_MESSAGE) {
            customersSorted.sortWith(CustomerNameComparator(naturalOrder()))
        }
        for (i in customersSorted.indices) {
            val customer = customersSorted[i]
            // The comparison result is not used
            if (i > 0 &&
                Customer.sortLetter(customer).equals(
                    Customer.sortLetter(customersSorted[i - 1]),
                    ignoreCase = true
                )
            ) {
            }
            items.add(CustomerListItem(customer))
        }
        return items
    }

    companion object {
        /**
         * Debounce wait before a search fetch starts; a newer search within this window cancels
         * the older one.
         */
        private const val SEARCH_DELAY_MILLISECONDS = 1000L
    }
}
