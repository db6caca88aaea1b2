/*
 * Implements CustomerNavigator by packing arguments into bundles for NavController.navigate, and
 * by handing results back through a back stack entry's savedStateHandle before popping. Results
 * use the keys "customer", "selected_customer", "removed_customer" and "new_or_updated_list". The
 * screens that receive them read those keys after they return to the top. Collaborators are
 * resolved through throwaway component objects, each only on first use.
 * startCustomerSelectionForResult registers its result listener before it navigates, so the
 * listener is in place before the selection screen can reply.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.customers.CustomerSelectedHandler
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import androidx.navigation.NavController

class CustomerNavigatorImpl : CustomerNavigator {

    /**
     * Resolved once, on first access, from a new component's lazy value. Only the SELECT_FOR_CHAT
     * branch uses it, when openForChat is true and popToChats is false.
     */
    private val selectionCoordinator by lazy {
        CustomerSelectionCoordinatorComponent().lazyService.value
    }

    /**
     * Used only by SELECT_FOR_CHAT when popToChats is true, so it is never resolved unless that
     * path runs.
     */
    private val chatRouter by lazy {
        ChatRouterComponent().lazyChatRouter.value
    }

    /**
     * Used only by the SELECT_FOR_CALL branch of showCustomerSelectionWithOptions.
     */
    private val callRouter by lazy {
        CallRouterComponent().lazyCallRouter.value
    }

    /**
     * Read only from the delete callback's onFailure, so it is resolved only when a delete fails.
     */
    private val errorDialogPresenter by lazy {
        ErrorDialogPresenterComponent().lazyService.value
    }

    private val listsCoordinator by lazy {
        ListsCoordinatorComponent().lazyService.value
    }

    override fun showCustomerSelection(
        navController: NavController,
        customer: Customer,
        customerSelectionMode: CustomerSelectionMode
    ) {
        val bundle = bundleOf(
            Pair("customer", customer),
            Pair("customer_selection_mode", customerSelectionMode)
        )
        // Unlike openCustomerSelectionDialog and startCustomerSelection, this navigation passes
        // NavigationOptions.DEFAULT.
        navController.navigate(
            R.id.customer_details_profile,
            bundle,
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun showCustomerEdit(
        fragment: CustomerEditFragment,
        navController: NavController,
        customer: Customer?
    ) {
        // The profile dialog and chat details each get the edited customer under "customer", each
        // only when getBackStackEntry finds its id, so none, one or both may receive it.
        if (runCatching { navController.getBackStackEntry(R.id.customerProfileDialog) }.isSuccess) {
            // getBackStackEntry throws IllegalArgumentException when the id is not on the back
            // stack, and runCatching turns that into a failure. The entry is looked up a second
            // time once the probe has succeeded.
            val savedState = navController.getBackStackEntry(R.id.customerProfileDialog)
            savedState.savedStateHandle.set("customer", customer)
        }
        if (runCatching { navController.getBackStackEntry(R.id.chat_details) }.isSuccess) {
            val savedState = navController.getBackStackEntry(R.id.chat_details)
            savedState.savedStateHandle.set("customer", customer)
        }
        // The snackbar shows only while the fragment has a context. A null customer gives an empty
        // name in the message.
        fragment.context?.let {
            val customerName = customer?.fullName.orEmpty()
            SnackbarHelper.show(
                it,
                it.getString(R.string.updated_customer, customerName),
                color = R.color.lightGreen
            )
        }
    }

    override fun showCustomerSelectionWithOptions(
        navController: NavController,
        customer: Customer?,
        customerSelectionMode: CustomerSelectionMode,
        popToChats: Boolean,
        openForChat: Boolean
    ) {
        // Before any mode is handled, the screen below gets null under "new_or_updated_list",
        // whatever the mode, even for modes that do nothing else.
        val listsBackStack = navController.previousBackStackEntry?.savedStateHandle
        listsBackStack?.set("new_or_updated_list", null)
        when (customerSelectionMode) {
            CustomerSelectionMode.MANAGE -> {
                navController.popBackStack()
            }
            // Here navController.popBackStack() runs before the call router is asked to open the customer.
            CustomerSelectionMode.SELECT_FOR_CALL -> {
                // The pop comes first, so the call router navigates from the entry that was below
                // the selection screen.
                navController.popBackStack()
                callRouter.navigateToCustomerDetails(navController, customer)
            }
            // With a null customer, ADD_TO_LIST does nothing, not even navController.popBackStack().
            CustomerSelectionMode.ADD_TO_LIST -> {
                customer?.let {
                    // Nothing has been popped since the clear above, so this is the same previous
                    // entry. It receives "selected_customer" and then becomes the top entry
                    // through the pop.
                    val listsBackStack = navController.previousBackStackEntry?.savedStateHandle
                    listsBackStack?.set("selected_customer", customer)
                    navController.popBackStack()
                }
            }
            CustomerSelectionMode.SELECT_FOR_CHAT -> {
                // popToChats wins over openForChat. When both are false, or the customer is null,
                // SELECT_FOR_CHAT does nothing.
                if (popToChats) {
                    customer?.let {
                        // inclusive is false, so chatsFragment stays on top, and the customer
                        // notes then open above it.
                        navController.popBackStack(R.id.chatsFragment, false)
                        chatRouter.openCustomerNotes(navController, it)
                    }
                } else if (openForChat) {
                    customer?.let {
                        // Inside this branch openForChat is always true, and listIds is a fresh
                        // empty list.
                        selectionCoordinator.openCustomerForChat(
                            navController = navController,
                            customer = customer,
                            openForChat = openForChat,
                            customerSelectionMode = customerSelectionMode,
                            listIds = arrayListOf()
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun openCustomerSelectionDialog(
        navController: NavController,
        customer: Customer,
        customerSelectionMode: CustomerSelectionMode,
        scrollToNotes: Boolean
    ) {
        // conversation and imported_contact are set to null explicitly. phone_number comes from
        // the customer's primaryPhone.
        val bundle = bundleOf(
            Pair("customer", customer),
            Pair("conversation", null),
            Pair("imported_contact", null),
            Pair("phone_number", customer.primaryPhone),
            Pair("customer_selection_mode", customerSelectionMode),
            Pair("scroll_to_notes", scrollToNotes)
        )
        navController.navigate(R.id.customer_details_new, bundle, null, null)
    }

    /**
     * Writes the customer to the same two back stack entries as showCustomerEdit. The snackbar
     * uses the activity, so it does not depend on a fragment being attached.
     */
    override fun showCustomerDialog(
        activity: FragmentActivity,
        navController: NavController,
        customer: Customer?
    ) {
        val customerName = customer?.fullName.orEmpty()
        if (runCatching { navController.getBackStackEntry(R.id.customerProfileDialog) }.isSuccess) {
            val savedState = navController.getBackStackEntry(R.id.customerProfileDialog)
            savedState.savedStateHandle.set("customer", customer)
        }
        if (runCatching { navController.getBackStackEntry(R.id.chat_details) }.isSuccess) {
            val savedState = navController.getBackStackEntry(R.id.chat_details)
            savedState.savedStateHandle.set("customer", customer)
        }

        SnackbarHelper.show(
            activity,
            activity.getString(R.string.added_customer, customerName),
            28,
            R.color.lightGreen
        )
    }

    override fun showCustomerDetails(
        navController: NavController,
        customer: Customer
    ) {
        // The delete dialog receives this callback inside the bundle. It calls onSuccess or
        // onFailure, and both act on the captured navController.
        val callback = object : CustomerDeleteViewModelCallback{
            override fun onSuccess() {
                // chat_details, if it is on the back stack, gets null under "customer", so that
                // screen can tell the customer is gone.
                if (runCatching { navController.getBackStackEntry(R.id.chat_details) }.isSuccess) {
                    val savedStateHandle = navController.getBackStackEntry(R.id.chat_details)
                    savedStateHandle.savedStateHandle.set("customer", null)
                }

                // The subject is the constant MANAGE, so onSuccess pops back to
                // customerProfileDialog with inclusive true, which also removes that dialog.
                when (CustomerSelectionMode.MANAGE) {
                    CustomerSelectionMode.MANAGE -> {
                        navController.popBackStack(R.id.customerProfileDialog, true)
                    }
                    CustomerSelectionMode.SELECT_FOR_CALL -> {
                        navController.popBackStack()
                    }
                    CustomerSelectionMode.SELECT_FOR_CHAT -> {
                        navController.getBackStackEntry(R.id.chatsFragment).savedStateHandle.set("removed_customer", true)
                        navController.popBackStack(R.id.chatsFragment, false)
                    }
                    CustomerSelectionMode.ADD_TO_LIST,
                    CustomerSelectionMode.EDIT_IN_CHAT -> {
                        navController.popBackStack()
                    }
                    else -> {
                    }
                }
            }

            override fun onFailure(error: Exception) {
                // The dialog is built from the thrown exception through
                // ErrorDialogBuilder.fromThrowable.
                errorDialogPresenter.showErrorDialog(
                    navController,
                    error,
                    ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
                )
            }
        }

        // bundleOf throws IllegalArgumentException for a value type it cannot store. The callback
        // must therefore be of a type a Bundle accepts, such as Serializable or Parcelable.
        val bundle = bundleOf(
            "customerId" to customer.customerId,
            "callback" to callback
        )
        navController.navigate(R.id.customerDeleteDialog, bundle, null, null)
    }

    override fun closeCustomerScreen(navController: NavController) {
        navController.popBackStack()
    }

    override fun startCustomerSelectionForResult(
        navController: NavController,
        phoneNumber: String?,
        customerSelectionMode: CustomerSelectionMode,
        fragment: Fragment?,
        handler: CustomerSelectedHandler?
    ) {
        // The androidx extension registers the listener on the fragment's parent FragmentManager.
        // It replaces any earlier listener for "customer" there. A null handler is still wrapped
        // by CustomerArgumentReader.
        if (fragment != null) {
            val reader = CustomerArgumentReader(handler)
            fragment.setFragmentResultListener("customer", reader)
        }

        // customer is null here, and no scroll_to_notes key is set, unlike the other two calls
        // that open customer_details_new.
        val bundle = bundleOf(
            Pair("customer", null),
            Pair("conversation", null),
            Pair("imported_contact", null),
            Pair("customer_selection_mode", customerSelectionMode),
            Pair("phone_number", phoneNumber)
        )
        navController.navigate(R.id.customer_details_new, bundle, NavigationOptions.DEFAULT, null)
    }

    override fun startCustomerSelection(
        navController: NavController,
        customerSelectionMode: CustomerSelectionMode,
        phoneNumber: String
    ) {
        // No customer key is put in this bundle, and scroll_to_notes is always false.
        val bundle = bundleOf(
            Pair("phone_number", phoneNumber),
            Pair("customer_selection_mode", customerSelectionMode),
            Pair("scroll_to_notes", false)
        )
        navController.navigate(R.id.customer_details_new, bundle, null, null)
    }
}
