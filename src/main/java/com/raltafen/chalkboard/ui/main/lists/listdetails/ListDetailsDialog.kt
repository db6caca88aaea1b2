/*
 * Shows one messaging list's customers in a dialog, with paging, empty and loading states, and
 * actions to add, remove, rename, delete or leave. onCreateView builds the ListDetailsViewModel
 * from the "list" and "list_details_mode" arguments. onViewCreated then wires the buttons to the
 * view model's triggers and observes its LiveData to fill the adapter, switch layouts, navigate
 * and show toasts. Button presses come back from the view model as Action values and go out
 * through the injected navigators. onResume starts a refetch job unless one is still active.
 */
package com.raltafen.chalkboard.ui.main.lists.listdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingComponentFragment
import androidx.core.os.bundleOf
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogListDetailsBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import coroutines.CoroutineLauncher
import customerlist.CustomerListItem
import app.selection.CustomerSelectionListener
import app.repository.CustomerExclusionEditor
import androidx.navigation.fragment.findNavController
import app.navigation2.CustomerNavigation
import app.navigation2.CustomerNavigator
import app.navigation2.ErrorNavigator
import app.paging.EndlessScrollListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import toasts.showToast
import phonebook.helpers.ScrollFadeListener
import phonebook.helpers.fromHtml
import app.listdetails.ListDetailsViewModel
import app.listdetails.RefetchCoroutine
import app.listdetails.RemoveCustomerCallback

/**
 * Also acts as the adapter's selection listener, so a tapped customer row arrives at
 * onSelectionResult and asks for removal confirmation.
 */
class ListDetailsDialog : BindingComponentFragment<DialogListDetailsBinding>(200),
    CustomerSelectionListener<CustomerListItem> {

    private val dialogService: ErrorNavigator by inject()
    internal val addCustomerService: CustomerNavigation by inject()
    private val routingService: CustomerNavigator by inject()
    private val routingService2: DialogNavigator by inject()
    /**
     * Built for one list: its parameter is the id of the MessagingList in the "list" argument, so
     * that argument must be present and of that type when this is first read, or the cast throws.
     */
    private val paramsViewModel: CustomerExclusionEditor by inject {
            parametersOf((arguments?.getSerializable("list") as MessagingList).id)
    }
    private lateinit var adapter: ListCustomersAdapter
    /**
     * Assigned in onCreateView before super, so everything from onViewCreated onward can use it.
     */
    internal lateinit var viewModel: ListDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A lambda, so Koin reads the arguments only when it actually creates the view model; the
        // mode is passed as it is and may be null.
        val parameters = {
            parametersOf(
                paramsViewModel,
                arguments?.getSerializable("list") as MessagingList,
                arguments?.getSerializable("list_details_mode")
            )
        }
        viewModel = getViewModel<ListDetailsViewModel>(parameters = parameters)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogListDetailsBinding =
        DialogListDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header and footer buttons only report to the view model; it decides what happens,
        // and the result comes back through actions.
        binding?.btnBack?.setOnClickListener { viewModel.leftIconButtonTrigger() }
        binding?.btnClose?.setOnClickListener { viewModel.rightIconButtonTrigger() }
        viewModel.listTitleData.observe(viewLifecycleOwner) { titleText ->
            binding?.listNameTextView?.text = titleText
        }
        binding?.deleteListButton?.setOnClickListener {
            viewModel.secondaryButtonTrigger()
        }
        binding?.renameListButton?.setOnClickListener {
            viewModel.footerButtonTrigger()
        }
        setUpDialog()
        // The buttons' actions from the view model: each opens its screen through the navigators
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                ListDetailsViewModel.Action.BACK -> addCustomerService.openSearch(findNavController())
                ListDetailsViewModel.Action.CLOSE -> addCustomerService.openListDetails(
                    findNavController(), this, viewModel.messagingList, viewModel.listDetailsMode
                )
                ListDetailsViewModel.Action.DELETE_LIST -> findNavController().navigate(
                    R.id.confirmDeleteListDialog, bundleOf("list" to viewModel.messagingList)
                )
                ListDetailsViewModel.Action.RENAME_LIST ->
                    addCustomerService.openRenameListDialog(findNavController(), this, viewModel)
                ListDetailsViewModel.Action.ADD_CUSTOMER -> navigateToAddCustomer()
                null -> {}
            }
        }
        // The same layout manager instance is handed to the EndlessScrollListener below so it can
        // read the scroll positions.
        val listLayoutManager = LinearLayoutManagerWrapper()
        binding?.recyclerView?.layoutManager = listLayoutManager
        adapter = ListCustomersAdapter(
            viewLifecycleOwner,
            viewModel
        )
        binding?.recyclerView?.adapter = adapter
        // Without this, row selections would never reach onSelectionResult.
        adapter.listener = this
        binding?.let {
            it.recyclerView.addOnScrollListener(ScrollFadeListener(it.upperShadowView))
        }
        // isLoading reads the view model's isFetchingPage flag, and loadNextPage asks the view
        // model for the next page.
        binding?.recyclerView?.addOnScrollListener(object : EndlessScrollListener(listLayoutManager) {
            override fun isLastPage() = !(viewModel.endOfCursorList.value ?: false)

            override fun isLoading() = viewModel.isFetchingPage

            override fun loadNextPage() {
                viewModel.fetchNextPage()
            }
        })
        // The empty state starts hidden and is shown only once a non-null item list arrives empty.
        binding?.noCustomersLayout?.visibility = View.GONE
        binding?.btnAddCustomer?.setOnClickListener {
            viewModel.primaryButtonTrigger()
        }
        viewModel.customerItems.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                // The adapter's rows are replaced wholesale, so it shows exactly the latest
                // emission.
                adapter.customers.clear()
                adapter.customers.addAll(items)
                adapter.refresh()
                binding?.noCustomersLayout?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                // The header count comes from the list's customerCount, not from items.size, so it
                // can differ from the rows loaded so far; a count of 1 picks the plural resource's
                // singular form.
                val customerCount = viewModel.messagingList.customerCount
                adapter.headerText = resources.getQuantityString(
                    R.plurals.customers_in_this_list,
                    customerCount,
                    customerCount
                )
                adapter.refresh()
            }
        }
        viewModel.footerState.observe(viewLifecycleOwner) {
            adapter.footerState = it
        }
        // Loading hides the empty state, but finishing does not bring it back; only the next
        // customerItems emission sets it again. INVISIBLE keeps the loading layout's space.
        viewModel.pageLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding?.noCustomersLayout?.visibility = View.GONE
                binding?.loadingLayout?.visibility = View.VISIBLE
            } else {
                binding?.loadingLayout?.visibility = View.INVISIBLE
            }
        }
        viewModel.errors.observe(viewLifecycleOwner) { throwable ->
            if (throwable != null) {
                // A server error whose extensions carry the FORBIDDEN code leaves this screen
                var isForbidden = false
                // Only an ApolloErrorException with an errorResponse is inspected; any other
                // throwable is ignored here.
                val error = (throwable as? ApolloErrorException)?.errorResponse
                if (error != null) {
                    val extensions = error.customAttributes["extensions"]
                    // For example, extensions {"code": "FORBIDDEN"} opens the forbidden screen,
                    // while another code, a non-String code or extensions that are not a HashMap
                    // do nothing.
                    val code = (extensions as? HashMap<*, *>)?.get("code")
                    if (extensions != null && code is String && code == "FORBIDDEN") {
                        isForbidden = true
                    }
                }
                if (isForbidden) {
                    dialogService.navigateToForbidden(findNavController())
                }
            }
        }
        // The text fills the added-customer string, and null becomes an empty string; no toast is
        // shown while the fragment has no context.
        viewModel.toastMessages.observe(viewLifecycleOwner) { text ->
            context?.let { c ->
                showToast(
                    c,
                    c.getString(R.string.added_customer_to_list_1_toast, text ?: ""),
                    colorRes = R.color.lightGreen
                )
            }
        }
        // Same as above, but with the removed-customer string.
        viewModel.alertMessages.observe(viewLifecycleOwner) { text ->
            context?.let { c ->
                showToast(
                    c,
                    c.getString(R.string.removed_customer_from_list_1_toast, text ?: ""),
                    colorRes = R.color.lightGreen
                )
            }
        }
        // VIEW mode is read-only: close instead of back, and no rename or manage footer. Any other
        // mode, including a missing one, shows back and sets the adapter's isLoading to true.
        if (viewModel.listDetailsMode == ListDetailsMode.VIEW) {
            binding?.btnBack?.visibility = View.GONE
            binding?.renameListButton?.visibility = View.GONE
            binding?.manageFooterLayout?.visibility = View.GONE
            binding?.btnClose?.visibility = View.VISIBLE
            adapter.isLoading = false
            adapter.refresh()
        } else {
            binding?.btnBack?.visibility = View.VISIBLE
            binding?.btnClose?.visibility = View.GONE
            adapter.isLoading = true
            adapter.refresh()
        }
        // A customer picked in a child dialog is added here and the changed list is handed back
        onChildCoordinatorResultFromDialog<Customer>(R.id.listDetailsDialog, "selected_customer") { customer ->
            viewModel.addCustomer(customer)
            // If there is no previous back stack entry, the updated list is not handed back.
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set("new_or_updated_list", viewModel.messagingList)
        }
        // A renamed list from a child dialog updates the title when it is this list
        onChildCoordinatorResultFromDialog<MessagingList>(R.id.listDetailsDialog, "new_or_updated_list") { list ->
            if (list.id == viewModel.messagingList.id) {
                // Results for other lists are ignored, so only a matching id changes this title.
                viewModel.listTitle.setValue(list.name)
            }
        }
    }

    /**
     * The customer is not removed here; removal waits for the confirmation drawer to run
     * RemoveCustomerCallback with this fragment and the item. The body names the list and is
     * parsed from HTML.
     */
    override fun onSelectionResult(item: CustomerListItem) {
        routingService2.showDrawerConfirmation(
            findNavController(),
            ConfirmationDialogViewModel(
                title = getString(R.string.removed_customer_from_list_confirmation_title),
                cancelText = getString(R.string.cancel),
                confirmText = getString(R.string.remove_customer),
                callback = RemoveCustomerCallback(this, item),
                styledMessage = getString(
                    R.string.removed_customer_from_list_confirmation_body,
                    viewModel.messagingList.name
                ).fromHtml()
            )
        )
    }

    /** The sheet opens expanded and closes without a half-open state. */
    private fun setUpDialog() {
        skipCollapsed = true
    }

    /**
     * Called for the ADD_CUSTOMER action and can also be called from outside the class; it passes
     * this fragment and the view model to the selection flow.
     */
    fun navigateToAddCustomer() {
        addCustomerService.startCustomerSelectionToAddToKnownList(findNavController(), this, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The job is kept on the view model rather than the fragment, so it outlives a recreated
        // view.
        val pageJob = viewModel.pageJob
        // A refetch starts only when no job exists or the last one has finished or been cancelled,
        // so a quick pause and resume does not run two refetches at once.
        if (pageJob == null || !pageJob.isActive) {
            viewModel.pageJob = CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel)) {
                RefetchCoroutine(viewModel).run()
            }
        }
    }
}
