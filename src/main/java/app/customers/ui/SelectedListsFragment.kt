/*
 * Shows the lists a customer belongs to, inside the customer profile dialog. onCreateView builds
 * ListTagsRecyclerViewModel from both repositories, the given lists and the profile's customer,
 * and onViewCreated relies on it, so they must run in that order. The rows go to TagListAdapter,
 * which hides them until the list width is measured. The view model's removal and error events
 * drive navigation, a snackbar or an error dialog.
 */
package app.customers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.navigation2.CustomerNavigation
import app.navigation2.CustomerNavigator
import app.navigation2.ListSelectionCoordinator
import app.repository.CustomerListsRepositoryContract
import app.repository.ExcludedCustomerListRepository
import app.ui.toggle.SnackbarHelper
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentNewCustomerSelectedListsBinding
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SelectedListsFragment(
    private val customerLists: List<MessagingList> = emptyList(),
    givenHolder: CustomerProfileViewModel? = null,
) : BindingFragment<FragmentNewCustomerSelectedListsBinding>() {
    /** Recreated by the fragment manager (no arguments), it takes the profile's model from its parent. */
    private val parentHolder: CustomerProfileViewModel by lazy {
        // Evaluated on first use, after attachment. Without a given model, the parent must be a
        // CustomerProfileDialog or the cast throws.
        givenHolder ?: (requireParentFragment() as CustomerProfileDialog).profileViewModel
    }
    /**
     * Koin resolves this lazily, so the customer id is read on first use in onCreateView, not at
     * construction. Both repositories get the same id argument.
     */
    private val queryRepository: ExcludedCustomerListRepository by inject {
        parametersOf(parentHolder.customer?.customerId ?: "")
    }
    private val listRepository: CustomerListsRepositoryContract by inject {
        parametersOf(parentHolder.customer?.customerId ?: "")
    }

    private val navigationService: CustomerNavigator by inject()
    private val messagingService: CustomerNavigation by inject()
    private val customerService: ListSelectionCoordinator by inject()
    /**
     * Unlike the delegated fields, this holds Koin's Lazy itself, so callers reach the navigator
     * through its value.
     */
    val settingsService = inject<DialogNavigator>()

    lateinit var tagsRecyclerViewModel: ListTagsRecyclerViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewCustomerSelectedListsBinding
        = FragmentNewCustomerSelectedListsBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        tagsRecyclerViewModel = getViewModel<ListTagsRecyclerViewModel> {
            parametersOf(queryRepository, listRepository, customerLists, parentHolder.customer)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A copy of the model's lists in a fresh MutableLiveData. It is never updated, so the
        // observer below runs once per created view with this one snapshot.
        val messagingLists: LiveData<List<MessagingList>> =
            MutableLiveData(tagsRecyclerViewModel.messagingLists.toList())
        messagingLists.observe(viewLifecycleOwner) {
            // With no customer id, nothing is shown. The id is passed as the adapter's
            // customerName and returns in the removal callback with the tapped list.
            parentHolder.customer?.customerId?.let { customerId ->
                val tagListAdapter = TagListAdapter(it, customerId) { tag: MessagingList, id: String ->
                    RemoveCustomerLambda(this)(
                        tag, id
                    )
                }
                // Setting the adapter calls its onAttachedToRecyclerView at once, which hides the
                // list and waits for the first layout to read its width.
                this.binding?.selectedListRecycler?.apply {
                    adapter = tagListAdapter
                    this@SelectedListsFragment.refreshTagMeasurements()
                    // A linear manager for now; MeasuringDoneProperty swaps in the multi-span grid
                    // once measuringDone is set to true.
                    layoutManager = LinearLayoutManagerWrapper()
                    // Overrides the invisibility set during setAdapter.
                    visibility = View.VISIBLE
                }
            }
        }
        this.binding?.addNewListButton?.setOnClickListener {
            customerService.openListSelection(this, parentHolder.customer)
        }
        // A removed list sends the user back to customer selection in manage mode, then names it
        // in a green snackbar. The snackbar is still shown when there is no customer.
        tagsRecyclerViewModel.removedListEvent.observe(viewLifecycleOwner) { removedList ->
            removedList?.let { messagingList ->
                parentHolder.customer?.let {
                    this.messagingService.openCustomerSelection(
                        findNavController(),
                        it,
                        CustomerSelectionMode.MANAGE
                    )
                }
                // context is null once the fragment is detached, and then the snackbar is skipped.
                context?.let {
                    val listName = messagingList.name
                    val message = it.getString(
                        R.string.removed_customer_from_list_2_toast,
                        listName
                    )
                    SnackbarHelper.show(
                        context = it,
                        message = message,
                        color = R.color.lightGreen
                    )
                }
            }
        }
        // Null events are ignored. Any other throwable becomes an error dialog, with the builder's
        // second argument left null.
        tagsRecyclerViewModel.errorEvent.observe(viewLifecycleOwner) { throwable ->
            throwable?.let {
                messagingService.showError(
                    findNavController(),
                    ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)
                )
            }
        }
    }

    /** Asks for a layout pass, in which the tag list measures its width (TagListAdapter). */
    private fun refreshTagMeasurements() {
        binding?.selectedListRecycler?.requestLayout()
    }
}
