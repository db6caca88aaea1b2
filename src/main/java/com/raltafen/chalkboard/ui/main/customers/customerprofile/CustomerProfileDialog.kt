/*
 * Shows a customer's profile as a bottom sheet. onViewBound reads the customer and selection mode
 * from the arguments, builds the view model with the customer's list repositories, wires the
 * buttons, and renders the profile and lists. refreshProfile turns the view model's customer into
 * detail rows for CustomerInfoAdapter. reloadCustomer and the edit form's saved-state result put a
 * new customer into the view model and render it again. showLists loads the lists into a
 * SelectedListsFragment, and list results left in this entry's saved state add the customer to a
 * list or reload the lists.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.customers.ui.CustomerProfileViewModel
import app.customers.ui.SelectedListsFragment
import app.clicks.ClickRouter
import app.clicks.DispatchingClickListener
import app.clicks.DispatchingClickListener2
import app.navigation2.BlockingNavigator
import app.navigation2.CallLauncher
import app.navigation2.ChatNavigator
import app.navigation2.CustomerNavigation
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerSelectionCoordinator
import app.customers.ui.CustomerProfileClickListener
import app.repository.CustomerListsRepositoryContract
import app.repository.ExcludedCustomerListRepository
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogCustomerProfileBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.utilities.DateFormatters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * A customer's profile (R.id.customer_details_profile, opened by CustomerNavigator.showCustomerSelection
 * with "customer" and "customer_selection_mode"): the name, call, message, edit, block or unblock, and the
 * customer's details.
 * An edit saved in the form comes back under "customer" in this destination's saved state.
 */
class CustomerProfileDialog : BindingBottomSheet<DialogCustomerProfileBinding>() {

    companion object {
        const val SMALL_SPACE_HEIGHT_DP = 8
    }

    /**
     * inject returns a Lazy, so these public fields resolve on first .value, as
     * PhoneNumberSelectionHandler does with chatNavigator.
     */
    val callNavigator = inject<CallLauncher>()
    val analyticsTracker = inject<AnalyticsTracker>()
    /** Asks which number when the customer has several (CustomerProfileClickListener). */
    val emailSelectionEvent = inject<CustomerSelectionCoordinator>()
    /** Opens the chat with the customer (DispatchingClickListener 19, "message"). */
    val chatNavigator = inject<ChatNavigator>()
    /** Opens the blocking or unblocking dialog (DispatchingClickListener2 27). */
    val blockingNavigator = inject<BlockingNavigator>()
    private val customerNavigator: CustomerNavigator by inject()
    private val listNavigation: CustomerNavigation by inject()

    /**
     * Set in onViewBound; reading it earlier, through refreshProfile, reloadCustomer or showLists,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: CustomerProfileViewModel

    /**
     * Lazy, so the adapter is built only when onViewBound first attaches it; each action gets this
     * dialog to call back into.
     */
    private val infoAdapter by lazy {
        CustomerInfoAdapter(CallCustomerAction(this), EmailCustomerAction(this), OpenMapsAction(this), CopyCustomerInfoAction(this), EditCustomerAction(this))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DialogCustomerProfileBinding =
        DialogCustomerProfileBinding::inflate

    override fun onViewBound() {
        // A missing or non-Customer argument makes this cast throw.
        val customer = requireArguments().getSerializable("customer") as Customer
        // as? with ?: turns an absent or wrongly typed mode into MANAGE instead of failing.
        val mode = requireArguments().getSerializable("customer_selection_mode") as? CustomerSelectionMode ?: CustomerSelectionMode.MANAGE
        // Both repositories are keyed by customerId through Koin parameters and then passed to the
        // view model.
        val excluded: ExcludedCustomerListRepository = get { parametersOf(customer.customerId) }
        val included: CustomerListsRepositoryContract = get { parametersOf(customer.customerId) }
        // The parameters take effect only when the view model is first created for this fragment.
        profileViewModel = getViewModel { parametersOf(customer, mode, excluded, included) }
        binding?.apply {
            infoList.layoutManager = LinearLayoutManager(requireContext())
            infoList.adapter = infoAdapter
            backButton.setOnClickListener(CustomerProfileClickListener(this@CustomerProfileDialog, 0))
            callButton.setOnClickListener(CustomerProfileClickListener(this@CustomerProfileDialog, 1))
            messageButton.setOnClickListener(DispatchingClickListener(19, this@CustomerProfileDialog))
            editButton.setOnClickListener(ClickRouter(24, this@CustomerProfileDialog))
            blockButton.setOnClickListener {
                DispatchingClickListener2(27, this@CustomerProfileDialog).onClick(it)
                // The blocking dialogs leave their result on their own entry (BlockingNavigator.notify*Successfully).
                val results = findNavController().currentBackStackEntry?.savedStateHandle
                // Any value under either key triggers reloadCustomer; observation ends with the
                // view lifecycle.
                for (key in listOf("blocked_successfully", "unblocked_successfully")) results?.getLiveData<Any>(key)?.observe(viewLifecycleOwner) { reloadCustomer() }
            }
        }
        // Renders whatever customer the view model holds now; nothing is shown if it holds none.
        refreshProfile()
        // The edit form hands the saved customer back through this destination's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Customer>("customer")?.observe(this) {
            // The returned customer replaces the view model's copy before rendering, so later
            // reloads and list changes use it.
            profileViewModel.customer = it
            refreshProfile()
        }
        showLists()
        val results = findNavController().currentBackStackEntry?.savedStateHandle
        // A list picked in the list picker (the lists' "add"), or made there with "Create and add", takes the customer in.
        for (key in listOf("selected_list", "new_or_updated_list")) results?.getLiveData<MessagingList?>(key)?.observe(this) { list ->
            val customer = profileViewModel.customer
            // A null value is also what this observer writes back below, so that reset emission is
            // ignored here.
            if (list == null || customer == null) return@observe
            // Clearing the key before the request stops the same list from being added again when
            // LiveData redelivers its last value to a new observer.
            results[key] = null
            lifecycleScope.launch {
                try {
                    // On success the lists load again to show the new tag.
                    profileViewModel.listsRepository.addCustomerToList(list.id, customer.customerId)
                    showLists()
                } catch (e: Exception) {
                    listNavigation.showError(findNavController(), ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(e, null))
                }
            }
        }
        // A list the customer was taken out of (SelectedListsFragment): the lists load again.
        results?.getLiveData<Boolean>("removed_a_customer_from_list")?.observe(this) {
            // False or null leaves the lists as they are.
            if (it == true) showLists()
        }
    }

    /** Shows the customer the view model holds. */
    fun refreshProfile() {
        // Returns early without touching the views when the view model has no customer.
        val customer = profileViewModel.customer ?: return
        // Falls back to the primary phone when the customer has no full name.
        binding?.nameText?.text = customer.fullName ?: customer.primaryPhone
        binding?.blockButton?.setText(if (profileViewModel.isBlocked()) R.string.customer_unblock else R.string.customer_block)
        val rows = ArrayList<CustomerInfoAdapter.Item>()
        fun add(title: String, kind: CustomerInfoAdapter.Kind, value: String?) {
            // Blank values make no row, and each row's id is its index when added, which the
            // adapter's onItemClick matches. Example: no phone contacts and one email make the
            // email row id 0.
            if (!value.isNullOrBlank()) rows += CustomerInfoAdapter.Item(rows.size, CustomerInfoAdapter.Field(title, kind), value)
        }
        customer.customerContacts.filter { it.medium == ContactMedium.PHONE }
            .forEach { add(getString(R.string.customer_phone), CustomerInfoAdapter.Kind.PHONE, it.identityDisplay.ifEmpty { it.identity }) }
        customer.customerContacts.filter { it.medium == ContactMedium.EMAIL }
            .forEach { add(getString(R.string.customer_email), CustomerInfoAdapter.Kind.EMAIL, it.identity.ifEmpty { it.identityDisplay }) }
        add(getString(R.string.customer_company), CustomerInfoAdapter.Kind.OTHER, customer.company)
        add(getString(R.string.customer_website), CustomerInfoAdapter.Kind.OTHER, customer.website)
        add(getString(R.string.customer_address), CustomerInfoAdapter.Kind.ADDRESS, customer.address?.let {
            // Blank parts are dropped before joining. Example: line1 "1 A Road", blank line2, town
            // "Leeds" and the rest blank give "1 A Road, Leeds". All parts blank give "", which
            // add skips.
            listOf(it.addressLine1, it.addressLine2, it.townOrCity, it.countyOrState, it.postalOrZipcode, it.countryOrRegion)
                .filter { part -> !part.isNullOrBlank() }.joinToString(", ")
        })
        add(getString(R.string.customer_birthday), CustomerInfoAdapter.Kind.OTHER, customer.dateOfBirth?.let { DateFormatters.formatServerDate(it, DateFormatters.Format.DATEOFBIRTH) })
        add(getString(R.string.customer_notes), CustomerInfoAdapter.Kind.NOTES, customer.notes)
        // setItems replaces all rows and redraws the whole list.
        infoAdapter.setItems(rows)
    }

    /** Loads the customer again from the server (the repository's fetch by node id, R8's deleteList) and shows it. */
    fun reloadCustomer() {
        // Without a nodeId nothing is fetched.
        val nodeId = profileViewModel.customer?.nodeId ?: return
        lifecycleScope.launch {
            // On failure the return leaves the coroutine before the assignment, so the old
            // customer stays; cancellation shows no error dialog.
            profileViewModel.customer = try { profileViewModel.customerRepository.deleteList(nodeId) } catch (e: Exception) {
                if (e !is CancellationException) listNavigation.showError(findNavController(), ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(e, null))
                return@launch
            }
            refreshProfile()
        }
    }

    /** The customer's lists as removable tags with an "add" (SelectedListsFragment), loaded from the server. */
    fun showLists() {
        val customer = profileViewModel.customer ?: return
        // Taken from Koin on each call with the customer's id.
        val lists: CustomerListsRepositoryContract = get { parametersOf(customer.customerId) }
        lifecycleScope.launch {
            val page = try { lists.loadLists(true) } catch (e: Exception) {
                if (e !is CancellationException) listNavigation.showError(findNavController(), ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(e, null))
                return@launch
            }
            // The load can finish after the view is gone; then no fragment is swapped in.
            if (view != null) {
                // replace keeps one SelectedListsFragment in the container however often the lists
                // reload.
                childFragmentManager.beginTransaction()
                    .replace(R.id.selectedLists, SelectedListsFragment(page.messages, profileViewModel)).commit()
            }
        }
    }

    /** Opens the customer form for this customer. */
    fun editCustomer(customer: Customer, scrollToNotes: Boolean) {
        // Passes the view model's selection mode on, so the form opens in the same mode as this
        // profile.
        customerNavigator.openCustomerSelectionDialog(findNavController(), customer, profileViewModel.customerSelectionMode, scrollToNotes)
    }

    /** The number picked for "message" on a customer with several: the chat opens on that number. */
    class PhoneNumberSelectionHandler(private val dialog: CustomerProfileDialog, private val customer: Customer) : (String) -> Unit {
        override fun invoke(number: String) {
            // Keeps only contacts whose identityDisplay equals the picked number, so the chat gets
            // the customer with just that number; if none matches, the list is empty.
            val onNumber = customer.copy(customerContacts = customer.customerContacts.filter { it.identityDisplay == number })
            dialog.chatNavigator.value.openCustomerNotes(dialog.findNavController(), onNumber)
        }
    }

    fun showNoAppError() {
        // requireContext throws if the dialog is no longer attached when this runs.
        Toast.makeText(requireContext(), R.string.no_app_error_message, Toast.LENGTH_SHORT).show()
    }
}
