/*
 * Shows a dialog of messaging lists that loads more pages as the user scrolls and hands a tapped
 * list to a coordinator. onCreateView builds the view model from the fragment arguments before the
 * base class creates the view. That way, onViewCreated can read viewModel.mode to decide which
 * controls appear. LiveData observers push the lists, footer state and empty flag into the adapter
 * and containers. A result from a child screen, or the dialog becoming visible again, triggers a
 * refresh.
 */
package com.raltafen.chalkboard.ui.main.lists.listselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.SelectListDialogBinding
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import app.navigation2.ListSelectionCoordinator
import app.ui.multiselect.BindingComponentFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.paging.EndlessScrollListener
import phonebook.helpers.ScrollFadeListener
import listselect.SelectListListener
import listselect.SelectListItem
import listselection.ListSelectionViewModel as SelectListViewModel

class SelectListDialog : BindingComponentFragment<SelectListDialogBinding>(200), SelectListListener {
    lateinit var viewModel: SelectListViewModel
    lateinit var adapter: SelectListAdapter
    private val analyticsLazy: ListSelectionCoordinator by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The create-new-list row appears only in ADD_CUSTOMER_TO_LIST mode, and its click
        // forwards the current mode to the add-list route with null as the second argument.
        binding?.createNewListLayout?.isVisible = viewModel.mode == ListSelectionMode.ADD_CUSTOMER_TO_LIST
        binding?.createNewListLayout?.setOnClickListener {
            findNavController().navigate(SelectListDialogDirections.globalShowAddList(viewModel.mode, null))
        }
        binding?.btnClose?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.btnGoToPhonebook?.setOnClickListener {
            findNavController().navigate(SelectListDialogDirections.globalShowPhonebook())
        }

        val layoutManagerWrapper = LinearLayoutManagerWrapper()
        binding?.listRecyclerView?.layoutManager = layoutManagerWrapper
        // Setting the listener to this dialog routes item taps back to onSelectList.
        adapter = SelectListAdapter(viewLifecycleOwner, viewModel).apply {
            listener = this@SelectListDialog
        }
        binding?.listRecyclerView?.adapter = adapter
        binding?.let {
            it.listRecyclerView.addOnScrollListener(ScrollFadeListener(it.upperShadowView))
        }
        // The scroll listener calls loadNextPage only when isLoading and isLastPage both return
        // false; a null hasMorePages counts as the last page, so nothing more loads until the view
        // model posts true.
        binding?.listRecyclerView?.addOnScrollListener(
            object : EndlessScrollListener(layoutManagerWrapper) {
                override fun isLoading(): Boolean
                    = viewModel.loading
                override fun isLastPage(): Boolean
                    = !(viewModel.hasMorePages.value ?: false)

                override fun loadNextPage() {
                    viewModel.loadMore()
                }
            },
        )
        // Each emission is treated as the full list: the adapter's contents are cleared and
        // replaced, not appended, before refresh redraws them.
        viewModel.lists.observe(viewLifecycleOwner) { lists ->
            adapter.lists.clear()
            adapter.lists.addAll(lists)
            adapter.refresh()
        }
        viewModel.footerState.observe(viewLifecycleOwner) {
            adapter.footerState = it
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            // In ADD_CUSTOMER_TO_LIST mode the no-results view stays hidden even when empty, so an
            // empty result in that mode hides both containers.
            binding?.noResultsContainer?.isVisible = if (viewModel.mode == ListSelectionMode.ADD_CUSTOMER_TO_LIST) {
                false
            } else {
                it
            }
            binding?.listsContainer?.isVisible = !it
        }

        // Reload the lists after a child screen created or updated one
        onChildCoordinatorResultFromDialog<MessagingList>(R.id.selectListDialog, "new_or_updated_list") { _ ->
            if (::viewModel.isInitialized) {
                viewModel.refresh()
            }
        }

        // Reload the lists whenever this dialog is shown again
        onFragmentBecomeVisible(R.id.selectListDialog) {
            // The initialization check keeps refresh from touching viewModel if this callback
            // fires before onCreateView has assigned it.
            if (::viewModel.isInitialized) {
                viewModel.refresh()
            }
        }
    }

    /**
     * The coordinator receives the nav controller, the lifecycle owner, the tapped list and the
     * view model, and decides what to show from them.
     */
    override fun onSelectList(item: SelectListItem) {
        analyticsLazy.showListDetails(findNavController(), viewLifecycleOwner, item.list, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The mode and list-id arguments become view model parameters, and any missing argument is
        // passed as null; this runs before super so viewModel is set by the time onViewCreated
        // reads it.
        viewModel = getViewModel {
            parametersOf(
                arguments?.getSerializable("list_selection_mode"),
                arguments?.getStringArrayList("messaging_list") as? List<String>,
            )
        }
        fullHeight = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The base class uses this generated inflate function to create the binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SelectListDialogBinding =
        SelectListDialogBinding::inflate

    companion object {
        const val INITIAL_INDEX = 0
    }
}
