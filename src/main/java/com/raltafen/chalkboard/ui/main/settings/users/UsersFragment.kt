/*
 * Shows the users list below a collapsing header, connecting view-model LiveData to handler
 * objects and button taps to the invite and support flows. onCreateView must run first, because it
 * creates both view models that onViewCreated then observes. Users reload on every resume, and
 * again when the invite flow leaves "user_invited" in this destination's saved state. An invite
 * tap branches on the cached provision reason, and handleError starts a provisioning check when no
 * reason is cached yet.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.HeaderFragment
import com.raltafen.chalkboard.R
import app.ui.binding2.CollapsingHeaderBinding
import com.raltafen.chalkboard.databinding.FragmentUsersBinding
import com.raltafen.chalkboard.models.BilledIn
import com.raltafen.chalkboard.routing.AccountIssue
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.type.ProvisionUserStatusReason
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import kotlinx.coroutines.launch
import app.navigation2.RoleNavigator
import app.navigation2.UserNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.profile.ProfileViewModel
import app.navigation.RenderUsersListFunction
import app.navigation.ShowErrorMessageHandler
import app.navigation.UserInviteCanceledFunction
import app.navigation.UserListAdapter
import app.navigation.UsersContactSupportReference
import app.navigation.UsersErrorDialogHandler
import app.navigation.UsersFragmentHideProgressLambda
import app.navigation.UsersLoadingHandler
import app.navigation.UsersViewModel

class UsersFragment : HeaderFragment<CollapsingHeaderBinding, FragmentUsersBinding>(
    R.id.svLayout
) {
    override val headerTitle: String get() = getString(R.string.users)
    /**
     * Assigned in onCreateView; reading either view model before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel
    lateinit var usersViewModel: UsersViewModel
    val router: DialogNavigator by inject()
    private val billingPaywallLauncher: RoleNavigator by inject()
    val analyticsService: Lazy<UserNavigator> = inject()
    /**
     * Built on first use, so the handlers receive a fragment that already exists; being a field,
     * the same adapter is reused when the view is recreated.
     */
    val usersAdapter = lazy {
        UserListAdapter(
            UserClickHandler(this),
            CancelInviteHandler(this)
        )
    }

    /**
     * Tying observers to viewLifecycleOwner removes them with the view, so a recreated view
     * registers a fresh set rather than duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        usersViewModel.provisionReason.observe(viewLifecycleOwner, UsersFragmentHideProgressLambda(this))
        usersViewModel.successMessage.observe(viewLifecycleOwner, UserInviteCanceledFunction(this))
        usersViewModel.users.observe(viewLifecycleOwner, RenderUsersListFunction(this))
        usersViewModel.error.observe(viewLifecycleOwner, UsersErrorDialogHandler(this))
        usersViewModel.navigateBack.observe(viewLifecycleOwner, UsersLoadingHandler(this))
        usersViewModel.warningMessage.observe(viewLifecycleOwner, ShowErrorMessageHandler(this))
        profileViewModel.typeformUrlData.observe(viewLifecycleOwner, UsersContactSupportReference(this))

        // Reload the list whenever the invite dialog reports a result
        val backStackEntry = findNavController().getBackStackEntry(R.id.usersFragment)
        // Runs on the back stack entry's lifecycle rather than the view's, so the result is read
        // when this destination itself resumes again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val savedStateHandle = backStackEntry.savedStateHandle

                if (savedStateHandle.contains("user_invited")) {
                    // Any non-null value reloads, false included, because only presence is
                    // checked.
                    savedStateHandle.get<Boolean>("user_invited")?.let {
                        loadUsers()
                    }
                    // Clearing the key consumes the result, so one invite causes one extra reload,
                    // not one on every later resume.
                    savedStateHandle.remove<Boolean>("user_invited")
                }
            }
        }

        backStackEntry.lifecycle.addObserver(observer)

        // Stop listening for the dialog result once the view is gone
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                backStackEntry.lifecycle.removeObserver(observer)
            }
        })

        // Each block that uses contentBinding is skipped when it is null.
        contentBinding?.apply {
            usersList.layoutManager = LinearLayoutManagerWrapper(requireContext())
            usersList.adapter = usersAdapter.value
        }

        // headerInflater returns null, so headerBinding may be null, and then no listener is set.
        headerBinding?.backgroundImage?.setOnClickListener {
            profileViewModel.parseDataAndCreateTypeformUrl()
        }

        contentBinding?.apply {
            inviteUsersButton.setOnClickListener { showProvisionStatus() }
            inviteUsersTitle.setOnClickListener { showProvisionStatus() }
        }
    }

    /**
     * The inflater object implements Function3, so it can be returned as this function type.
     */
    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUsersBinding get() =
        FragmentUsersBindingInflater

    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> CollapsingHeaderBinding)? get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both view models are fetched before super.onCreateView, so they exist when onViewCreated
        // registers its observers.
        usersViewModel = getViewModel()
        profileViewModel = getViewModel()
        val contentId = arguments?.getSerializable("userId") as String?
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun handleError(error: Throwable) {
        // A provisioning check starts only when no reason is cached, so a later invite tap has a
        // reason to branch on.
        if (usersViewModel.provisionReason.value == null) {
            usersViewModel.viewModelScope.launch {
                usersViewModel.checkUserProvisioning()
            }
        }
        contentBinding?.loadingProgressBar?.visibility = View.GONE
        router.showErrorMessage(findNavController(), error)
    }

    override fun onResume() {
        super.onResume()
        loadUsers()
    }

    fun loadUsers() {
        // Setting navigateBack first notifies its observer before the fetch begins.
        usersViewModel.navigateBack.value = Unit
        // fetchUsers runs on the view model's own dispatcher inside viewModelScope, so it is
        // cancelled when the view model is cleared, not when the view is destroyed.
        usersViewModel.viewModelScope.launch(usersViewModel.dispatcher) {
            usersViewModel.fetchUsers()
        }
    }

    fun showProvisionStatus() {
        // A null reason falls through to the else branch.
        when (usersViewModel.provisionReason.value) {
            // Example: REVENUE_CAT maps to GOOGLE_PLAY_STORE; every other subscription type,
            // including null, maps to STRIPE.
            ProvisionUserStatusReason.SUBSCRIPTION_NOT_ACTIVE -> router.showAccountIssue(findNavController(), AccountIssue.SubscriptionEnded(
                if (usersViewModel.subscriptionType == SubscriptionType.REVENUE_CAT) BilledIn.GOOGLE_PLAY_STORE else BilledIn.STRIPE
            ))
            ProvisionUserStatusReason.PASSED_CHECKS -> billingPaywallLauncher.openInviteUsers(findNavController())
            // This branch and the next share a header and a support label and differ only in the
            // message text.
            ProvisionUserStatusReason.REACHED_USER_LIMIT -> {
                router.showInfoDialog(
                    findNavController(),
                    Dialog.ErrorComplex(
                        getString(R.string.dialog_error_generic_header),
                        getString(R.string.trial_max_10_users_error_message),
                        alternativeChoiceLabel = getString(R.string.contact_support)
                    ) {
                        // The dialog's trailing callback starts building the support URL, which
                        // arrives through the typeformUrlData observer.
                        profileViewModel.parseDataAndCreateTypeformUrl()
                }
                )
            }
            ProvisionUserStatusReason.BILLING_METHOD_NOT_SUPPORTED -> {
                router.showInfoDialog(
                    findNavController(),
                    Dialog.ErrorComplex(
                        getString(R.string.dialog_error_generic_header),
                        getString(R.string.revenue_cat_billinig_support_error_message),
                        alternativeChoiceLabel = getString(R.string.contact_support)
                    ) {
                        profileViewModel.parseDataAndCreateTypeformUrl()
                    }
                )
            }
            else -> contentBinding?.loadingProgressBar?.visibility = View.VISIBLE
        }
    }

    /** Shows the list once it holds a user or an invite. */
    fun updateListState() {
        // Example: an adapter with 0 items hides the list, while 1 or more shows it.
        contentBinding?.usersList?.visibility = if (usersAdapter.value.itemCount > 0) View.VISIBLE else View.GONE
    }

    companion object {
        const val ZERO = 0
    }
}
