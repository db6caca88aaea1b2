/*
 * Runs a customer picker dialog: the user selects a customer from a paged, searchable list, or
 * acts on the typed text by broadcasting to a list, messaging that number or opening the
 * phonebook. onViewCreated chooses a repository based on whether a list id argument is present,
 * builds the view model from that repository and the selection mode, and then connects the view
 * model's observable values to the adapter and the containers. Typing into the search field either
 * starts a search or reloads the full list, and scrolling near the end fetches the next page.
 * Picks and confirmations are handed to callback objects that hold this fragment. viewModel must
 * be assigned before updateViewState or any listener runs, because all of them read it.
 */
package com.raltafen.chalkboard.ui.main.customers.customerselection

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.raltafen.chalkboard.utilities.hideKeyboard
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingComponentFragment
import com.google.android.material.appbar.AppBarLayout
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.SelectCustomerDialogBinding
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.customers.listofcustomers.SelectCustomerListAdapter
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import app.selection.CustomerSelectionListener
import customerlist.CustomerListItem
import phonebook.helpers.ScrollFadeListener
import app.phonebook.helpers.isDialable
import com.raltafen.chalkboard.routing.PhonebookStaringPosition
import customerselection.callbacks.SelectCustomerConfirmation
import customerselection.callbacks.SelectionConfirmRunnable
import customerselection.callbacks.fetchNextPage
import kotlinx.coroutines.launch
import app.navigation2.BroadcastNavigator
import app.navigation2.ChatNavigator
import app.navigation2.ConfirmationNavigation
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.ErrorNavigator
import app.navigation2.PhonebookNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.paging.EndlessScrollListener
import app.paging.Refreshable
import app.repository.CustomerRepository
import app.repository.ListExcludedCustomerRepository
import toast.showError

/**
 * Acts as the adapter's selection listener, so a tapped row comes back through onSelectionResult.
 */
class SelectCustomerDialog : BindingComponentFragment<SelectCustomerDialogBinding>(140), CustomerSelectionListener<CustomerListItem> {
    /**
     * accountLocator and forwardMessageLocator are Lazy handles rather than delegated properties,
     * so nothing is resolved until .value is read, as handleForwardMessage does.
     */
    internal val accountLocator = inject<CustomerSelectionCoordinator>()
    private val featureFlagLocator: BroadcastNavigator by inject()
    internal val forwardMessageLocator = inject<ChatNavigator>()
    private val sessionLocator: PhonebookNavigator by inject()
    private val errorDialogLocator: ErrorNavigator by inject()
    private val confirmationDialogLocator: ConfirmationNavigation by inject()
    /**
     * Assigned only in onViewCreated, and reading it before that throws; the visibility callback
     * checks isInitialized for this reason.
     */
    internal lateinit var viewModel: SelectCustomerViewModel
    private lateinit var listAdapter: SelectCustomerListAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SelectCustomerDialogBinding = SelectCustomerDialogBinding::inflate

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialized = false

        // The hard cast makes the selection mode a required argument: if it is missing or of
        // another type, view creation throws.
        val customerSelectionMode = arguments?.getSerializable("customer_selection_mode") as CustomerSelectionMode
        // An absent or non-String list id gives null, and null selects the repository of all
        // customers below.
        val listId: String? = arguments?.getSerializable("list_id") as? String
        // Use CustomerRepository for regular customer lists or ListCustomerRepository for list-specific searches
        val repository = if (listId == null) CustomerRepositoryHolder().customerRepository else ListIdRepositoryHolder(listId).listCustomerRepository

        // Initialize viewModel with the appropriate repository and parameters
        viewModel = getViewModel { parametersOf(repository, customerSelectionMode) }

        binding?.let { binding: SelectCustomerDialogBinding ->

            binding.searchEditText.addTextChangedListener(
                object : TextWatcher {
                    // The buttons are updated before the query so they match the new text.
                    // Non-empty text is searched after trimming, so "  0123 " is searched as
                    // "0123". Clearing the field reloads the full list from the start.
                    override fun afterTextChanged(s: Editable?) {
                        updateViewState()
                        if (!s.isNullOrEmpty()) {
                            viewModel.searchCustomers(s.toString().trim())
                        } else {
                            viewModel.loadCustomers(refresh = true)
                        }
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
            )
            binding.broadcastToAList.setOnClickListener {
                featureFlagLocator.navigateToBroadcast(findNavController(), viewLifecycleOwner, null)
            }
            binding.messageCustomer.setOnClickListener {
                // The trimmed text becomes both the dialog title and formattedPhoneNumber, while
                // the untrimmed text is passed as phoneNumber.
                val phoneNumber = binding.searchEditText.text.toString().trim()
                showForwardMessageDialog(phoneNumber, binding.searchEditText.text.toString(), phoneNumber)
            }
            binding.btnGoToPhonebook.setOnClickListener {
                sessionLocator.navigateToPhonebook(findNavController(), PhonebookStaringPosition.Top)
            }
            binding.btnClose.setOnClickListener {
                findNavController().popBackStack()
            }

            setupToolbar()
            val layoutManager = LinearLayoutManagerWrapper()
            binding.customerListRecyclerView.layoutManager = layoutManager

            // The first flag is true only in SELECT_FOR_CALL mode. Setting the listener routes row
            // taps to onSelectionResult.
            listAdapter = SelectCustomerListAdapter(viewLifecycleOwner, viewModel, viewModel.customerSelectionMode == CustomerSelectionMode.SELECT_FOR_CALL, true)
            binding.customerListRecyclerView.adapter = listAdapter
            listAdapter.listener = this@SelectCustomerDialog
            binding.customerListRecyclerView.addOnScrollListener(ScrollFadeListener(binding.upperShadowView))
            binding.customerListRecyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                // The list counts as finished once the repository reports no more pages.
                override fun isLastPage(): Boolean
                    = !viewModel.customerRepository.hasMore()
                override fun isLoading(): Boolean
                    = viewModel.customerRepository.isLoading()

                override fun loadNextPage() {
                    // Both guards are needed: the repository may be loading on its own, and
                    // loadJob may still be running. Storing the new job in loadJob lets later
                    // scroll callbacks see that it is active, so no second fetch overlaps it.
                    if (!viewModel.customerRepository.isLoading() && viewModel.loadJob?.isActive != true) {
                        viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.fetchNextPage() }
                    }
                }
            })

            // Touching the list or the container hides the keyboard
            binding.customerListRecyclerView.setOnTouchListener { v, _ ->
                activity?.let { hideKeyboard(it, v) }
                // Returning false leaves the touch unconsumed, so the list still scrolls and rows
                // still receive clicks.
                false
            }

            binding.dialogContainer.setOnTouchListener { v, _ ->
                activity?.let { hideKeyboard(it, v) }
                false
            }

            viewModel.customers.observe(viewLifecycleOwner) { customerList ->
                val customerNameList: List<String>? = arguments?.getSerializable("customer_name_list") as? List<String>
                if (!customerNameList.isNullOrEmpty()) {
                    listAdapter.updateCustomers(customerList, customerNameList)
                } else {
                    listAdapter.updateCustomers(customerList, emptyList())
                }
            }

            // The title becomes the adapter's header text, and refresh redraws the list so the
            // header shows it.
            viewModel.title.observe(viewLifecycleOwner) { title ->
                listAdapter.headerText = title
                listAdapter.refresh()
            }

            // While a load is running, the adapter's add-customer flag is set and its cached
            // customers are cleared, so old rows do not stay visible next to new results.
            viewModel.loading.observe(viewLifecycleOwner) { showing ->
                listAdapter.showAddCustomer = showing
                if (showing) {
                    listAdapter.customers.clear()
                }
                listAdapter.refresh()
            }

            viewModel.footerStateSource.observe(viewLifecycleOwner) { footerState: PagingFooterViewModel.State ->
                listAdapter.footerState = footerState
            }

            // Shows the no-results container instead of the results when nothing matched
            viewModel.refreshing.observe(viewLifecycleOwner) { isLoading: Boolean ->
                binding.noResultsContainer.isVisible = isLoading
                binding.resultsContainer.isVisible = !isLoading
            }

            // This dialog is popped before the error dialog is shown, so the error replaces it.
            // Its retry listener holds this fragment.
            viewModel.errorEvent.observe(viewLifecycleOwner) { exception ->
                findNavController().popBackStack()
                errorDialogLocator.showErrorDialog(findNavController(), exception, ErrorDialogFactory.fromThrowable(exception,
                    CustomerSelectionRefreshListener(this@SelectCustomerDialog)
                ))
            }

            // A null message is ignored. The second element of the pair is the throwable, and the
            // whole pair goes to SearchRetryListener so the retry can use it.
            viewModel.errorMessageEvent.observe(viewLifecycleOwner) { errorMessage ->
                if (errorMessage != null) {
                    val error = errorMessage.second
                    errorDialogLocator.showErrorDialog(findNavController(), error, ErrorDialogFactory.fromThrowable(error,
                        SearchRetryListener(this@SelectCustomerDialog, errorMessage)
                    ))
                }
            }

            viewModel.navigationEvent.observe(viewLifecycleOwner, ::handleForwardMessage)

            // Reload the customers whenever this destination is resumed
            onFragmentBecomeVisible(R.id.selectCustomerDialog) {
                // Guards against the callback firing before viewModel has been assigned.
                if (::viewModel.isInitialized) {
                    viewModel.loadCustomers(refresh = true)
                }
            }
            updateViewState()
        }
    }

    /**
     * Without a view nothing happens. Otherwise the keyboard is hidden and the confirmation
     * runnable is posted on the view to run 100 ms later.
     */
    override fun onSelectionResult(item: CustomerListItem) {
        val view = view ?: return
        activity?.let { hideKeyboard(it, view) }
        view.postDelayed(SelectionConfirmRunnable(this, item), 100)
    }

    /**
     * A null result is treated like false and shows the failure toast.
     */
    private fun handleForwardMessage(wasMessageForwarded: Boolean?) {
        if (wasMessageForwarded == true) {
            forwardMessageLocator.value.openMediaGallery(findNavController())
        } else {
            showError(
                context,
                getString(R.string.toast_message_options_failure),
                backgroundColor = R.color.lightRed,
                icon = R.drawable.ic_exclamation_circle_filled
            )
        }
    }

    /** The app bar above the results (broadcast, message a number) starts expanded. */
    private fun setupToolbar() {
        (binding?.appBar as? AppBarLayout)?.setExpanded(true, false)
    }

    private fun updateViewState() {
        binding?.let { binding: SelectCustomerDialogBinding ->
            val isPinpointEnabled = viewModel.customerSelectionMode == CustomerSelectionMode.SELECT_FOR_CHAT || viewModel.customerSelectionMode == CustomerSelectionMode.MANAGE
            // Whitespace counts as text here, so a field holding only spaces hides the broadcast
            // button.
            val isSearchBarEmpty = binding.searchEditText.text?.isEmpty() == true
            val isDialable = binding.searchEditText.text?.toString()?.trim()?.let { isDialable(it) } == true
            binding.broadcastToAList.isVisible = isSearchBarEmpty && isPinpointEnabled
            binding.messageCustomer.isVisible = isDialable && !isSearchBarEmpty && isPinpointEnabled

            binding.appBar.isVisible = binding.broadcastToAList.isVisible || binding.messageCustomer.isVisible
            val progressBarParams = binding.customerListsContainer.layoutParams as CoordinatorLayout.LayoutParams
            // The scrolling behavior is attached only while the app bar is visible, so the list is
            // laid out below the bar. With no behavior, the list fills the container.
            progressBarParams.behavior = if (binding.appBar.isVisible) AppBarLayout.ScrollingViewBehavior() else null
            // The call-to-action text is built from the untrimmed field text.
            val cancelText = getString(R.string.message_a_number_cta, binding.searchEditText.text)
            binding.txtMessageCustomer.text = cancelText
        }
    }

    /** [KoinComponent] wrapper that resolves the repository of all customers */
    private class CustomerRepositoryHolder : KoinComponent {
        /**
         * The repository is resolved lazily by Koin on first read, which happens right away in
         * onViewCreated.
         */
        val customerRepository: CustomerRepository by inject()
    }

    /**
     * [KoinComponent] wrapper that resolves the repository of the customers of one list
     * @param listId ID of the list
     */
    private class ListIdRepositoryHolder(listId: String) : KoinComponent {
        /**
         * listId is handed to Koin as the injection parameter, so each holder resolves a
         * repository for its own list.
         */
        val listCustomerRepository: ListExcludedCustomerRepository by inject { parametersOf(listId) }
    }

    /**
     * The title is used in both the title string and the description string. The two number forms
     * go to SelectCustomerConfirmation, which holds this fragment and acts when the user
     * continues.
     */
    fun showForwardMessageDialog(title: String, phoneNumber: String, formattedPhoneNumber: String) {
        val formattedTitle = getString(R.string.forward_message_title, title)
        val formattedDescription = getString(R.string.forward_message_description, title)
        confirmationDialogLocator.showConfirmation(
            findNavController(),
            ConfirmationDialogViewModel(
                formattedTitle,
                formattedDescription,
                getString(R.string.cancel),
                getString(R.string.continue_title),
                SelectCustomerConfirmation(this, formattedPhoneNumber, phoneNumber)
            )
        )
    }
}
