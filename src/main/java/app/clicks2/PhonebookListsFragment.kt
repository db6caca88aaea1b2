/*
 * Shows the phonebook lists in a paged RecyclerView and opens list details, broadcast or list
 * review screens when rows are tapped. onViewCreated sets up the view model, adapter, click
 * handlers and scroll listeners, and then starts the first load. Observers then copy the lists,
 * footer state and no-results flag into the adapter and containers. The activity-shared
 * MainViewModel also drives the screen: its subtitle turns row selection on or off, and its
 * selected-company event sets the activity's title text.
 */
package app.clicks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.main.MainViewModel
import app.navigation2.BroadcastNavigator
import app.navigation2.CustomerNavigation
import app.navigation2.ListNavigator
import app.paging.EndlessScrollListener
import app.paging.Refreshable
import app.ui.binding2.BottomNavScreenBinding
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.databinding.FragmentPhonebookListsBinding
import conversation.PhoneNumberFragment
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phonebook.lists.PhonebookListAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import phonebook.helpers.ScrollFadeListener

class PhonebookListsFragment : BindingFragment<FragmentPhonebookListsBinding>() {
    val phonebookTypeLazy = inject<ListNavigator>()
    private val navigatorLazy = inject<CustomerNavigation>()
    private val listActionsLazy = inject<BroadcastNavigator>()

    // Companion object to define constants
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Shared with the host activity, so the subtitle, selected company and cachedTitle are the
     * same ones other screens use.
     */
    private val viewModelLazy = sharedViewModel<MainViewModel>()
    /**
     * Assigned in onViewCreated before any observer that reads it is registered;
     * updateMessageCallButtonUI touches it, so that order must hold.
     */
    lateinit var adapter: PhonebookListAdapter

    lateinit var viewModel: PhonebookListsViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize the ViewModel
        viewModel = viewModel<PhonebookListsViewModel>().value
        binding?.addNewListLayout?.setOnClickListener(ClickDispatcher(0, this))
        // Setup header
        setupHeader()

        // Initialize LayoutManager
        val layoutManager = LinearLayoutManagerWrapper()
        binding?.listRecyclerView?.layoutManager = layoutManager

        // Initialize and set adapter
        adapter = PhonebookListAdapter(viewLifecycleOwner, viewModel)
        binding?.listRecyclerView?.adapter = adapter

        // A row tap opens the list in MANAGE mode and then listens on the current back stack entry
        // for results left by the details screen.
        adapter.onItemClick = {
            navigatorLazy.value.openListDetails(
                findNavController(),
                it.list,
                ListDetailsMode.MANAGE
            )
            // A rename ("new_or_updated_list") or a delete ("list_deleted") is left on the details' own entry: the lists load again.
            val results = findNavController().currentBackStackEntry?.savedStateHandle
            for (key in listOf("new_or_updated_list", "list_deleted")) results?.getLiveData<Any>(key)?.observe(this@PhonebookListsFragment) { viewModel.loadLists(true) }
        }

        // A list with at least one customer goes to broadcast; a list with zero customers goes to
        // list review instead.
        adapter.onSecondaryClick = {
            if (it.list.customerCount > 0) {
                listActionsLazy.value.navigateToBroadcast(
                    findNavController(),
                    viewLifecycleOwner,
                    it.list
                )
            } else {
                listActionsLazy.value.navigateToListReview(
                    findNavController(),
                    it.list
                )
            }
        }

        binding?.run {
            // Add scroll listener
            listRecyclerView.addOnScrollListener(ScrollFadeListener(upperShadowView))
            // Paging asks for the next page only when this says loading is idle and more pages
            // remain.
            listRecyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                // A null hasMorePages counts as false, so the list is treated as ended until the
                // view model reports that more pages exist.
                override fun isLastPage(): Boolean
                    = !(viewModel.hasMorePages.value ?: false)

                override fun isLoading(): Boolean {
                    return viewModel.isLoading
                }

                override fun loadNextPage() {
                    viewModel.loadNextPage()
                }
            })

            // The first load starts only after both scroll listeners are attached.
            viewModel.loadLists()
        }
        // Each emission replaces the whole item list rather than appending, so the view model must
        // emit every loaded page together.
        viewModel.lists.observe(viewLifecycleOwner) { lists ->
            adapter.items.clear()
            adapter.items.addAll(lists)
            adapter.refresh()
        }
        viewModel.footerState.observe(viewLifecycleOwner) { state ->
            adapter.footerState = state
        }

        // true shows the empty-state container and hides the lists; false does the reverse.
        viewModel.noResults.observe(viewLifecycleOwner) {
            binding?.noResultsContainer?.isVisible = it
            binding?.listsContainer?.isGone = it
        }

        viewModelLazy.value.subtitle.observe(viewLifecycleOwner) {
            updateMessageCallButtonUI(it)
        }
        viewModelLazy.value.selectedCompanyEvent.observe(viewLifecycleOwner) {
            updatePhoneNumberHeader(it)
        }
    }

    /** Loads the selected number for the header; the observers below show it. */
    private fun setupHeader() {
        viewModelLazy.value.refreshSelectedCompany()
    }

    /**
     * A null or empty subtitle turns selection off, and any other value turns it on; both branches
     * rebind every row so each one picks up the new flag.
     */
    private fun updateMessageCallButtonUI(subtitle: String?) {
        if (subtitle.isNullOrEmpty()) {
            adapter.selectable = false
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            adapter.selectable = true
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    private fun updatePhoneNumberHeader(item: PhoneNumberFragment?) {
        // With no item, the cached title becomes an empty string.
        viewModelLazy.value.cachedTitle = item?.identity ?: ""

        // Update our phone number display
        val mainActivity = (requireActivity() as? MainActivity)
        // Runs only when the host is MainActivity; the title uses the item's name, falls back to
        // identityDisplay, and is null when there is no item.
        mainActivity?.apply {
            (binding as BottomNavScreenBinding?)?.apply {
                titleText.text = item?.name ?: item?.identityDisplay
            }
        }
    }

    /**
     * Supplies the generated inflate function that BindingFragment uses to create binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhonebookListsBinding =
        FragmentPhonebookListsBinding::inflate
}
