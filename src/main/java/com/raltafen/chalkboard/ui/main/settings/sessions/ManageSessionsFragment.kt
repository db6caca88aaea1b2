/*
 * Shows a paged list of sessions, with an optional first row for the current session and an
 * optional last row for logging out all sessions. onCreateView gets the view model before the base
 * class builds the views. onViewCreated then creates the adapter, observes the view model's
 * LiveData to reshape the adapter's rows, and sets a listener that opens log-out dialogs through
 * the navigator. It also starts the first page load. A scroll listener asks for further pages, and
 * a confirmed log-out clears the list and fetches again.
 */
package com.raltafen.chalkboard.ui.main.settings.sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.raltafen.chalkboard.databinding.FragmentHeaderBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentManageSessionsBinding
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.HeaderFragment
import app.graphql.SessionsQuery
import app.navigation2.ProfileNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.paging.EndlessScrollListener
import app.paging.Refreshable
import app.settings.ManageSessionsViewModel
import app.settings.SessionAcceptAllPredicate
import app.settings.SettingsClickListener

/**
 * The base class receives R.id.recyclerView. No custom header binding is supplied, because
 * headerInflater is null.
 */
class ManageSessionsFragment : HeaderFragment<ViewBinding, FragmentManageSessionsBinding>(R.id.recyclerView) {

    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageSessionsBinding
        get() = FragmentManageSessionsBinding::inflate
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null

    override val headerTitle: String get() = getString(R.string.manage_sessions)

    /**
     * Resolved from Koin on first use, which happens inside a click callback rather than at
     * creation.
     */
    val dialogService: ProfileNavigator by lazy { get<ProfileNavigator>() }
    private lateinit var sessionsAdapter: SessionRecyclerAdapter

    private lateinit var viewModel: ManageSessionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model must be set before super.onCreateView and before onViewCreated registers
        // observers on it, because reading the lateinit earlier throws.
        viewModel = getViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null shell binding just skips the background click wiring.
        val shellBinding = shellBinding as FragmentHeaderBinding?
        if (shellBinding != null) {
            shellBinding.backgroundImage?.setOnClickListener(
                SettingsClickListener(0, this)
            )
        }
        val contentBinding = contentBinding
        // With no content binding, nothing is observed, wired or fetched.
        if (contentBinding != null) {
            sessionsAdapter = SessionRecyclerAdapter(viewLifecycleOwner, viewModel)
            viewModel.sessions.observe(viewLifecycleOwner) { sessions ->
                sessionsAdapter.apply {
                    // Each emission clears the rows the predicate matches, refills them with the
                    // emitted list, redraws, and re-enables collapsing.
                    this.sessions.removeAll(SessionAcceptAllPredicate)
                    this.sessions.addAll(sessions)
                    refresh()
                    this@ManageSessionsFragment.enableCollapse()
                }
            }

            viewModel.isLoading.observe(viewLifecycleOwner) {
                // A null or false value hides the footer.
                if (it) sessionsAdapter.footerState = PagingFooterViewModel.State.LOADING
                else sessionsAdapter.footerState = PagingFooterViewModel.State.HIDDEN
            }

            viewModel.hasSessions.observe(viewLifecycleOwner) {
                val adapter = sessionsAdapter
                // The trailing item sits after the optional header and all session rows
                if (it) {
                    if (!adapter.showLogoutAll) {
                        adapter.showLogoutAll = true
                        // For example, with 5 session rows and the current-session row shown, the
                        // trailing row is inserted at position 6. The flag is flipped first so the
                        // adapter's count already includes the row.
                        adapter.notifyItemInserted(adapter.sessions.size + if (adapter.showCurrentSession) 1 else 0)
                    }
                } else if (adapter.showLogoutAll) {
                    adapter.showLogoutAll = false
                    adapter.notifyItemRemoved(adapter.sessions.size + if (adapter.showCurrentSession) 1 else 0)
                }
            }

            viewModel.currentSession.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Null emissions are ignored, so an existing current-session row stays as it
                    // was.
                    sessionsAdapter.currentSession = it
                    // hasHeader is set before the insert at 0 so later position math counts the
                    // header. Later non-null emissions update it in place.
                    if (sessionsAdapter.showCurrentSession) {
                        sessionsAdapter.notifyItemChanged(0)
                    } else {
                        sessionsAdapter.showCurrentSession = true
                        sessionsAdapter.notifyItemInserted(0)
                    }
                }
            }

            sessionsAdapter.listener = object : SessionRecyclerAdapter.SessionActionListener {
                override fun onLogoutAll() {
                    dialogService.showLogOutOtherSessions(
                        this@ManageSessionsFragment.findNavController(),
                        object : LogOutDialogViewModel.Callback {
                            override fun onConfirm() {
                                viewModel.apply {
                                    // After logging out the other sessions, auto-fetch is
                                    // disabled, the cursor and the list are cleared, and the
                                    // loading flag is reset. fetchNextPage then reloads with no
                                    // cursor into an empty list.
                                    isAutoFetchDisabled = true
                                    endCursor = null
                                    isLoadingLiveData.value = false
                                    sessionsLiveData.value = arrayListOf()
                                    fetchNextPage()
                                }
                            }
                        }
                    )
                }

                override fun onSessionClick(node: SessionsQuery.Node) {
                    dialogService.showLogOutSession(
                        this@ManageSessionsFragment.findNavController(),
                        node,
                        object : LogOutDialogViewModel.Callback {
                            override fun onConfirm() {
                                viewModel.apply {
                                    // Same reset and reload as the log-out-all confirm, run after
                                    // a single session is logged out.
                                    isAutoFetchDisabled = true
                                    endCursor = null
                                    isLoadingLiveData.value = false
                                    sessionsLiveData.value = arrayListOf()
                                    fetchNextPage()
                                }
                            }
                        }
                    )
                }

                // This device's row: the log-out sheet for the current session.
                override fun onLogoutCurrent() {
                    dialogService.showLogOutCurrentSessionFromSessions(
                        this@ManageSessionsFragment.findNavController()
                    )
                }
            }

            // Also called on every sessions emission, after the adapter has new rows.
            enableCollapse()
            val layoutManager = LinearLayoutManagerWrapper()
            with(contentBinding.recyclerView) {
                adapter = sessionsAdapter
                this.layoutManager = layoutManager

                // isLastPage is the negation of canLoadMore. isLoading treats a LiveData with no
                // value yet as not loading, so paging is not blocked before the first emission.
                addOnScrollListener(object: EndlessScrollListener(layoutManager){
                    override fun isLastPage(): Boolean {
                        return !viewModel.canLoadMore
                    }

                    override fun isLoading(): Boolean {
                        return viewModel.isLoading.value ?: false
                    }

                    override fun loadNextPage() {
                        viewModel.fetchNextPage()
                    }

                })
            }
            // Only the first page is requested here. Later pages come from the scroll listener.
            viewModel.fetchNextPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView. The listener's callbacks reference this fragment and its
        // view model, so it is removed once the view is gone.
        sessionsAdapter.listener = null
    }
}
