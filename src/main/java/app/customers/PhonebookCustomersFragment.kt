/*
 * Shows a searchable, paged customer list with actions to add a customer, import from contacts,
 * and message or call the typed number. Text typed in the search box drives the fragment-scoped
 * CustomersViewModel, and its LiveData streams feed the adapter, the empty state and the action
 * buttons. The `viewModel` property is assigned only in onViewBound, so that method must run
 * before onViewCreated. The shared activity-level MainViewModel enables or disables the message
 * and call buttons and sets the activity title.
 */
package app.customers

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.ui.multiselect.BindingFragment
import app.main.MainViewModel
import app.navigation2.CallLauncher
import app.navigation2.ChatNavigator
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.EvvaToNavigation
import app.navigation.extensions.requireNavigationController
import app.paging.EndlessScrollListener
import phonebook.helpers.ScrollFadeListener
import app.phonebook.helpers.isDialable
import customerlist.CustomerListItem
import app.selection.CustomerSelectionListener
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentPhonebookCustomersBinding
import conversation.PhoneNumberFragment
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.customers.listofcustomers.SelectCustomerListAdapter
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode
import androidx.activity.result.contract.ActivityResultContracts
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.utilities.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements CustomerSelectionListener so that rows picked in the adapter arrive in
 * onSelectionResult.
 */
class PhonebookCustomersFragment :
    BindingFragment<FragmentPhonebookCustomersBinding>(),
    CustomerSelectionListener<CustomerListItem> {

    val analytics: AnalyticsTracker by inject()
    /**
     * Shared with the host activity, so its subtitle and company events are the activity's, and
     * writes to cachedTitle are seen there.
     */
    val customersViewModel: MainViewModel by sharedViewModel()

    val customerSelector: CustomerSelectionCoordinator by inject()
    /**
     * Despite its name, this is only used to start a customer selection for a phone number.
     */
    val smsSender: CustomerNavigator by inject()
    val callManager: ChatNavigator by inject()
    /**
     * Despite its name, this is the CallLauncher that places calls for the typed number.
     */
    val syncManager: CallLauncher by inject()
    private val contactsImport: EvvaToNavigation by inject()

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is started; the grant flag goes to the view model, which answers through
     * contactsPermissionEvent.
     */
    private val contactsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        viewModel.onContactsPermissionResult(result)
    }

    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectCustomerListAdapter
    lateinit var viewModel: CustomersViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhonebookCustomersBinding =
        FragmentPhonebookCustomersBinding::inflate


    override fun onViewBound() {
        // Passes MANAGE into the view model's construction; the view model is scoped to this
        // fragment, unlike customersViewModel.
        viewModel = getViewModel<CustomersViewModel> { parametersOf(CustomerSelectionMode.MANAGE) }
    }

    /**
     * The touch listener never calls performClick, hence the suppression; it returns false so the
     * RecyclerView still scrolls.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding is null, no listeners or observers are attached and the initial reload never
        // runs.
        binding?.apply {
            addNewCustomer.setOnClickListener {
                // The new-customer form receives the current search text as its starting value.
                customerSelector.openNewCustomer(
                    requireNavigationController(),
                    searchEditText.text.toString(),
                    viewModel.selectionMode
                )
            }

            importFromContacts.setOnClickListener {
                // The import screen opens only after the permission result comes back through the
                // launcher and the view model.
                contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }

            // Uses the raw, untrimmed search text, while the button label shows the trimmed query.
            sendMessage.setOnClickListener { messagePhoneNumber(searchEditText.text.toString()) }

            callPhone.setOnClickListener {
                syncManager.makeCall(this@PhonebookCustomersFragment, MakeCallMode.PhoneNumberMode(searchEditText.text.toString()))
            }

            // Example: typing "  42 " trims to "42", starts a new search, shows the message and
            // call options when isDialable("42") is true, and hides the import button. Clearing
            // the box, or leaving only spaces, reloads the full list with a loader, resets the
            // options and shows the import button again.
            searchEditText.doAfterTextChanged { editable ->
                val query = editable?.toString()?.let { it.trim() }
                if (!query.isNullOrEmpty()) {
                    // Cancelling the previous job first means at most one search launched here is
                    // running at a time.
                    viewModel.searchJob?.cancel()
                    viewModel.searchJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.searchCustomers(query)
                    }
                    viewModel.mutableOptions.setValue(CustomersViewModel.PhoneNumberOptions(isDialable(query), query))
                    viewModel.mutableShowImportFromContacts.setValue(false)
                } else {
                    viewModel.reload(withLoader = true)
                    viewModel.mutableOptions.setValue(CustomersViewModel.PhoneNumberOptions(false, ""))
                    viewModel.mutableShowImportFromContacts.setValue(true)
                }
            }

            // The cast throws if the layout gives the list any other layout manager.
            val lm = customerListRecyclerView.layoutManager as LinearLayoutManager

            customerListRecyclerView.addOnScrollListener(
                object : EndlessScrollListener(lm) {
                    override fun isLastPage(): Boolean = !viewModel.pageState.hasNextPage()

                    override fun isLoading(): Boolean = viewModel.isLoading

                    override fun loadNextPage() {
                        // This end-of-list check is separate from hasNextPage, which isLastPage
                        // uses.
                        if (!viewModel.pageState.isEndReached()) {
                            // Only one next-page request runs at a time
                            if (viewModel.nextPageJob?.isActive != true) {
                                viewModel.nextPageJob = viewModel.viewModelScope.launch {
                                    viewModel.loadNextPage()
                                }
                            }
                        }
                    }
                }
            )

            customerListRecyclerView.setOnTouchListener { _, _ ->
                activity?.let { hideKeyboard(it, view) }
                false
            }

            // The adapter observes with the view lifecycle, so it stops receiving updates once the
            // view is destroyed.
            adapter = SelectCustomerListAdapter(viewLifecycleOwner, viewModel, true, false)
            customerListRecyclerView.adapter = adapter
            // Set after the adapter is built so that selections reach onSelectionResult.
            adapter.listener = this@PhonebookCustomersFragment

            customerListRecyclerView.addOnScrollListener(
                ScrollFadeListener(upperShadowView)
            )

            viewModel.customers.observe(viewLifecycleOwner) { customers ->
                pullToRefresh.isRefreshing = false
                // The second argument is always an empty list here.
                adapter.updateCustomers(customers, emptyList())
            }

            viewModel.noCustomers.observe(viewLifecycleOwner) { isNoCustomers ->
                pullToRefresh.isRefreshing = false
                noResultsContainer.isVisible = isNoCustomers
                resultsContainer.isVisible = !isNoCustomers
            }

            viewModel.title.observe(viewLifecycleOwner) { newTitle ->
                adapter.headerText = newTitle
                adapter.refresh()
            }

            viewModel.selectionDisabled.observe(viewLifecycleOwner) {
                adapter.selectionDisabled = it
                // Clears any previous selection before redrawing, so no rows stay marked while
                // selection is off.
                if (it) {
                    adapter.selectedItems.clear()
                }
                adapter.refresh()
            }

            viewModel.options.observe(viewLifecycleOwner) { options ->
                sendMessage.isVisible = options.showOptions
                sendMessageText.text = getString(R.string.message_a_number_cta, options.phoneNumber)
                callPhone.isVisible = options.showOptions
                callPhoneText.text = getString(R.string.call_phone, options.phoneNumber)
            }

            viewModel.showImportFromContacts.observe(viewLifecycleOwner) { show ->
                importFromContacts.isVisible = show
            }

            // With the contacts permission granted, the import from contacts opens.
            viewModel.contactsPermissionEvent.observe(viewLifecycleOwner) { granted ->
                if (granted == true) {
                    // Compares with true, so a null event does nothing.
                    contactsImport.showEvvaToWithMode(requireNavigationController(), MultiSelectContactsImportMode.CUSTOMERS_SCREEN)
                }
            }

            viewModel.pagingState.observe(viewLifecycleOwner) {
                adapter.footerState = it
            }

            // Loads without the full loader because the swipe spinner already shows progress.
            pullToRefresh.setOnRefreshListener { viewModel.reload(withLoader = false) }

            // Runs on every view creation, so returning to this screen refetches the list.
            viewModel.reload(withLoader = true)

            // An empty or null subtitle disables both message and call.
            customersViewModel.subtitle.observe(viewLifecycleOwner, ::updateMessageCallButtonUI)

            customersViewModel.selectedCompanyEvent.observe(viewLifecycleOwner, ::updatePhoneNumberHeader)
        }
    }

    /**
     * Hides the keyboard, then waits 100 ms before starting a customer selection for the number;
     * the chosen customer then opens in the customer flow. If there is no view, nothing happens.
     */
    fun messagePhoneNumber(phoneNumber: String) {
        view?.let { view ->
            activity?.let { hideKeyboard(it, view) }
            view.postDelayed({
                smsSender.startCustomerSelectionForResult(
                    requireNavigationController(),
                    phoneNumber,
                    viewModel.selectionMode,
                    this
                ) { customer ->
                    customerSelector.openCustomerFlow(
                        requireNavigationController(),
                        customer,
                        viewModel.selectionMode
                    )
                }
            }, 100L)
        }
    }

    /**
     * Uses the same hide-keyboard-then-delay pattern as messagePhoneNumber, but posts a
     * CustomerSelectRunnable that holds the selected item.
     */
    override fun onSelectionResult(result: CustomerListItem) {
        view?.let { view ->
            activity?.let { hideKeyboard(it, view) }
            view.postDelayed(CustomerSelectRunnable(this, result), 100L)
        }
    }

    private fun updatePhoneNumberHeader(header: PhoneNumberFragment?) {
        // A null header stores an empty string. The title prefers the header's name and falls back
        // to identityDisplay. Nothing is shown if the activity is not a MainActivity, and
        // requireActivity throws if the fragment is detached.
        customersViewModel.cachedTitle = header?.id ?: ""
        (requireActivity() as? MainActivity)?.binding?.titleText?.text =
            header?.name ?: header?.identityDisplay
    }

    private fun updateMessageCallButtonUI(message: String?) {
        // Example: an empty subtitle turns off both buttons and dims their texts and icons to half
        // opacity. Any non-empty subtitle turns them back on at full opacity.
        binding?.apply {
            if (message.isNullOrEmpty()) {
                sendMessage.isEnabled = false
                sendMessageText.alpha = 0.5f
                sendMessageIcon.alpha = 0.5f
                callPhone.isEnabled = false
                callPhoneText.alpha = 0.5f
                callPhoneIcon.alpha = 0.5f
            } else {
                sendMessage.isEnabled = true
                sendMessageText.alpha = 1f
                sendMessageIcon.alpha = 1f
                callPhone.isEnabled = true
                callPhoneText.alpha = 1f
                callPhoneIcon.alpha = 1f
            }
        }
    }
}
