/*
 * Shows a paged list of missed calls that the user can pull to refresh. onViewBound builds the
 * adapter and two scroll listeners, then starts the first fetch. It also observes the shared view
 * model: new lists replace the adapter data, state changes drive the paging footer, and errors
 * open a dialog. The scroll listener reads hasMorePages and isLoading from the same view model and
 * asks it for the next page. A company selection event in the main view model caches the company's
 * title, refetches the calls and sets the title text in the activity.
 */
package missedcalls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import app.ui.binding2.AllMissedCallsTabBinding
import conversation.PhoneNumberFragment
import phonebook.helpers.ScrollFadeListener
import app.main.MainViewModel
import app.ui.multiselect.BindingFragment
import app.navigation2.CallLauncher
import app.navigation2.CustomerNavigator
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MissedCallsFragment : BindingFragment<AllMissedCallsTabBinding>() {

    /**
     * Public because the scroll listener reads the paging flags and requests pages through it;
     * sharedViewModel scopes it to the activity.
     */
    val missedCallsViewModel: MissedCallsViewModel by sharedViewModel()

    private val phoneNumberViewModel: MainViewModel by sharedViewModel()

    private lateinit var adapter: CallsRecyclerAdapter

    /**
     * Public so the adapter listener can start calls and open customer selection through these.
     */
    val callsTracker: CallLauncher by inject()

    val phoneNumberRepository: CustomerNavigator by inject()

    private val errorNotifier: ErrorNavigator by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> AllMissedCallsTabBinding =
        AllMissedCallsTabBinding::inflate

    override fun onViewBound() {
        binding?.apply {
            // Fails early when the fragment is not attached
            requireContext()
            val layoutManager = LinearLayoutManagerWrapper()
            recyclerView.layoutManager = layoutManager

            adapter = CallsRecyclerAdapter(
                viewLifecycleOwner,
                missedCallsViewModel,
                phoneNumberViewModel.cachedTitle.isNotEmpty()
            )

            adapter.listener = CallsAdapterListener(this@MissedCallsFragment)
            recyclerView.adapter = adapter

            val listener2 = MissedCallsScrollListener(layoutManager, this@MissedCallsFragment)

            recyclerView.addOnScrollListener(listener2)

            refreshLayout.setOnRefreshListener {
                missedCallsViewModel.refetchMissedCalls()
            }

            // Initial load; the refresh listener above only runs when the user pulls.
            missedCallsViewModel.refetchMissedCalls()

            val listener3 = ScrollFadeListener(shadowView)

            recyclerView.addOnScrollListener(listener3)
        }
        // The observers below use the lateinit adapter, so they must be registered after it is
        // assigned above.
        missedCallsViewModel.callsView.observe(viewLifecycleOwner) { missedCalls ->
            binding?.refreshLayout?.isRefreshing = false
            adapter.footerState = PagingFooterViewModel.State.HIDDEN
            adapter.setCallActivities(missedCalls)
        }
        missedCallsViewModel.state.observe(viewLifecycleOwner) {
            adapter.footerState = it
        }
        missedCallsViewModel.errorEvent.observe(viewLifecycleOwner) {
            // Null events are ignored; only a non-null throwable builds and shows a dialog.
            if (it != null) {
                errorNotifier.showErrorDialog(
                    findNavController(),
                    it,
                    ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)
                )
            }
        }
        // Runs on each selection event, including a null selection.
        phoneNumberViewModel.selectedCompanyEvent.observe(viewLifecycleOwner, ::updatePhoneNumberHeader)
    }

    private fun updatePhoneNumberHeader(phoneNumber: PhoneNumberFragment?) {
        // A null selection stores an empty title, which a newly created adapter reads as no
        // company.
        phoneNumberViewModel.cachedTitle = phoneNumber?.identity ?: ""

        missedCallsViewModel.refetchMissedCalls()

        // The as? cast yields null outside MainActivity, so the title update is skipped.
        val mainActivity = requireActivity() as? MainActivity

        val bottomNavBinding = mainActivity?.binding

        if (bottomNavBinding != null) {
            // Prefers name and falls back to identityDisplay; if both are null, the title text is
            // set to null.
            val name = phoneNumber?.name ?: phoneNumber?.identityDisplay
            bottomNavBinding.titleText.text = name
        }
    }

    companion object {
        const val NO_POSITION = 0
    }
}
