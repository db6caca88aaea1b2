/*
 * Shows the workspace settings screen, sending each row tap to an injected navigator and rendering
 * data from SettingsViewModel. Before the base class inflates the content binding, the navigation
 * arguments seed the entitlement status and push the user role into the view model. Observers on
 * the view lifecycle then keep the users summary, the phone number count, the billing status label
 * and the owner-only rows up to date. Each time the settings destination becomes visible,
 * InFlightTracker.acquire() is called and a refresh is launched in the view model's own scope.
 */
package com.raltafen.chalkboard.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.ui.multiselect.HeaderFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentSettingsBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import inflight.InFlightTracker
import kotlinx.coroutines.launch
import app.navigation2.PhoneNumbersNavigator
import app.navigation2.PurchaseNavigator
import app.navigation2.SettingsNavigator
import app.navigation2.UserNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.nav.SettingsFragmentArgs
import app.ui.nav.SettingsViewModel

class SettingsFragment :
    HeaderFragment<ViewBinding, FragmentSettingsBinding>(
        R.id.scrollView
    ) {

    private lateinit var viewModel: SettingsViewModel
    /**
     * Holds the status from the navigation arguments so the label can be drawn before the view
     * model's entitlementStatus emits.
     */
    private var entitlementStatus: SubscriptionEntitlementStatus? = null

    // region Injected
    private val analyticsTracker: AnalyticsTracker by inject()
    val settingsNavigator: SettingsNavigator by inject()
    private val userNavigator: UserNavigator by inject()
    private val purchaseNavigator: PurchaseNavigator by inject()
    private val dialogNavigator: DialogNavigator by inject()
    val phoneNumbersNavigator: PhoneNumbersNavigator by inject()
    // endregion

    private val navArgs: SettingsFragmentArgs by navArgs()

    /**
     * Supplies no header layout binding, so the base class gets only the title below for the
     * header.
     */
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? get() = null

    override val headerTitle: String get() = getString(R.string.manage_workspace)

    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding get() = FragmentSettingsBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must exist before super.onCreateView, and the role is written on every
        // view creation, so a recreated view starts again from the navigation argument's role.
        viewModel = getViewModel()
        entitlementStatus = navArgs.userSubscriptionEntitlementStatus
        viewModel.userRole.value = navArgs.userRole

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no content binding, no listeners or observers are installed at all.
        val binding = contentBinding ?: return
        with(binding) {
            workspaceDetailsRow.setOnClickListener {
                userNavigator.toWorkspaceDetail(findNavController())
            }
            blockListRow.setOnClickListener {
                settingsNavigator.toBlockList(findNavController())
            }
            // Draws the navigation-argument status at once; a later emission from the view model
            // replaces it.
            renderSubscriptionStatus(entitlementStatus)
            billingRow.setOnClickListener {
                settingsNavigator.openBilling(findNavController())
            }
            manageSubscriptionManage.setOnClickListener {
                settingsNavigator.closeSettings()
            }
            usersRow.setOnClickListener {
                // A null userName is passed on as an empty string.
                userNavigator.showUserList(findNavController(), viewModel.userName.orEmpty())
            }
            numbersRow.setOnClickListener {
                phoneNumbersNavigator.navigateToPhoneNumbers(findNavController())
            }
            deleteAccountRow.setOnClickListener {
                findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToDeleteAccount())
            }

            // With 3 users and 0 invited, the no-invite plural is formatted with 3; with 3 users
            // and 2 invited, the other plural takes both numbers. A null status changes nothing.
            viewModel.pendingCounts.observe(viewLifecycleOwner) { status ->
                if (status != null && status.numOfInvitedUsers == 0) {
                    txtUsersStatus.text = resources.getQuantityString(
                        R.plurals.users_status_workspace_no_invite,
                        status.numOfUsers,
                        status.numOfUsers
                    )
                } else if (status?.numOfInvitedUsers != null && status.numOfInvitedUsers != 0) {
                    txtUsersStatus.text = resources.getQuantityString(
                        R.plurals.users_status_workspace,
                        status.numOfUsers,
                        status.numOfUsers,
                        status.numOfInvitedUsers
                    )
                }
            }

            viewModel.seatCount.observe(viewLifecycleOwner) {
                // A null count counts as zero and shows the no_numbers text; 5 picks the plural
                // form for 5 and formats it with 5.
                val count = it ?: 0
                if (count == 0) {
                    numbersCount.text = getString(R.string.no_numbers)
                } else {
                    numbersCount.text =
                        resources.getQuantityString(R.plurals.phone_numbers_count, count, count)
                }
            }

            viewModel.entitlementStatus.observe(viewLifecycleOwner) {
                // renderSubscriptionStatus checks the binding again itself, so this guard only
                // skips the call.
                if (contentBinding != null) {
                    renderSubscriptionStatus(it)
                }
            }

            // Billing, subscription management and account deletion rows are shown only to the owner
            viewModel.userRole.observe(viewLifecycleOwner) { role ->
                viewModel.subscriptionType?.let {
                    // Visibility is recomputed only when userRole emits; if subscriptionType is
                    // null then, the rows keep their current visibility. A STRIPE owner sees the
                    // billing row, a REVENUE_CAT owner sees the manage subscription row, and any
                    // other role hides all three.
                    if (contentBinding != null && role != null) {
                        with(contentBinding!!) {
                            billingRow.isVisible =
                                (it == SubscriptionType.STRIPE && role == UserRole.OWNER)
                            manageSubscriptionRow.isVisible =
                                (it == SubscriptionType.REVENUE_CAT && role == UserRole.OWNER)
                            deleteAccountRow.isVisible =
                                role == UserRole.OWNER
                        }
                    }
                }
            }

            // Reload the settings data each time the settings destination is resumed
            onFragmentBecomeVisible(R.id.settingsFragment) {
                // The acquire call comes before the refresh coroutine is launched, and it runs on
                // every resume of this destination.
                InFlightTracker.acquire()
                viewModel.viewModelScope.launch {
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without an attached context the status bar color is left as it is.
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.white)
        }
    }

    private fun renderSubscriptionStatus(status: SubscriptionEntitlementStatus?) {
        // Null and UNKNOWN__ leave the label showing whatever it had before.
        if (status == null || status == SubscriptionEntitlementStatus.UNKNOWN__) return
        val binding = contentBinding ?: return
        // The label is nullable in the binding; when it is absent, nothing is rendered.
        val label = binding.txtBillingStatus ?: return

        // Trial and past-due use string resources; any other status shows its raw value with only
        // the first letter capitalized, so a raw value such as CANCELLED becomes Cancelled.
        val statusStr = when {
            status == SubscriptionEntitlementStatus.TRIALING -> getString(R.string.trial)
            status == SubscriptionEntitlementStatus.PAST_DUE -> getString(R.string.past_due)
            else -> status.rawValue.lowercase()
                .replaceFirstChar { it.uppercase() }
        }

        label.text = statusStr

        // Only past-due and cancelled are shown in red; trialing and every other status use the
        // neutral color.
        val colorRes = if (status == SubscriptionEntitlementStatus.PAST_DUE ||
            status == SubscriptionEntitlementStatus.CANCELLED
        ) {
            R.color.red
        } else {
            R.color.NeutralsCarbon
        }

        label.setTextColor(label.resources.getColor(colorRes, null))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
