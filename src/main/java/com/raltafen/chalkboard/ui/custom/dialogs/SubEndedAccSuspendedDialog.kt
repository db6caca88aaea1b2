/*
 * Shows a full-screen block for a suspended account or an ended subscription, chosen from the
 * AccountIssue passed under the "account_issue" argument. onViewBound creates the view models and
 * styles the window and content through applyWindowAndContentState. It then wires the buttons to
 * the purchase, deletion, logout and support flows, and observes user, error and deletion-survey
 * data. While the fragment is resumed, one task waits on a shared Timer and, after 30 seconds,
 * asks the shared MainViewModel to check the subscription on the main thread. onResume schedules
 * that task, onPause cancels it, and a non-owner role schedules it again.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BilledIn
import com.raltafen.chalkboard.routing.AccountIssue
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.custom.buttons.AppButton
import com.raltafen.chalkboard.ui.main.MainActivity
import databinding.DialogSubEndedAccSuspendedBinding
import kotlinx.coroutines.launch
import app.main.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileViewModel
import app.navigation2.PurchaseNavigator
import app.dialog.callbacks.SubEndedAccSuspendedDialogViewModel as SuspendedDialogViewModel
import java.util.Timer
import java.util.TimerTask

/**
* Dialog to handle scenarios when the account is suspended or the subscription
* has ended.
*
*/
internal class SubEndedAccSuspendedDialog : BindingFragment<DialogSubEndedAccSuspendedBinding>() {
    /**
     * Set in onViewBound; reading any of these three view models before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel

    lateinit var logOutViewModel: LogOutCurrentSessionDialogViewModel

    lateinit var subEndedviewModel: SuspendedDialogViewModel

    // view model shared with the hosting activity
    val sessionViewModel: MainViewModel by sharedViewModel()
    /**
     * Resolved lazily through Koin on first access, like the other injected fields.
     */
    private val purchaseNavigator: PurchaseNavigator by inject()
    val routingService: DialogNavigator by inject()
    val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Returns the function that inflates this dialog's binding
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSubEndedAccSuspendedBinding {
        return DialogSubEndedAccSuspendedBinding::inflate
    }

    /**
     * Sets up the view models, the click listeners and the observers of the dialog
     */
    override fun onViewBound() {
        // initialize viewmodels
        logOutViewModel = viewModel<LogOutCurrentSessionDialogViewModel>().value
        // These must be assigned before applyWindowAndContentState, which reads
        // subEndedviewModel.userRoleState.
        subEndedviewModel = viewModel<SuspendedDialogViewModel>().value
        profileViewModel = viewModel<ProfileViewModel>().value
        // Uses the role value held at this moment; later role changes reach only the timer
        // observer below, not the texts or button visibility.
        applyWindowAndContentState()

        // The fragment must be opened with an AccountIssue under this key, since the result is
        // cast without a null fallback.
        val accountIssue = arguments?.getSerializable("account_issue") as AccountIssue
        binding?.apply {
            // The action depends on both the issue and the billing source. For example,
            // SubscriptionEnded billed in Google Play opens the in-app purchase with source
            // ChalkboardExpired, while the same issue billed elsewhere opens web billing. Other
            // AccountIssue kinds do nothing.
            btnMainCTA.setOnClickListener { binding1 ->
                when (accountIssue) {
                    is AccountIssue.SubscriptionEnded ->
                        if (accountIssue.billedIn == BilledIn.GOOGLE_PLAY_STORE) {
                            purchaseNavigator.subscribeAndroidUsage(
                                null,
                                activity,
                                PurchaseUpgradeBottomSheetWithViewModelDialog.Source.ChalkboardExpired,
                            )
                        } else {
                            purchaseNavigator.subscribeOnWeb(requireContext())
                        }

                    is AccountIssue.AccountSuspended ->
                        if (accountIssue.billedIn == BilledIn.GOOGLE_PLAY_STORE) {
                            // Go to subscriptions page if GooglePlayStore, otherwise redirect to web
                            purchaseNavigator.subscribeAndroidUsage(
                                null,
                                activity,
                                PurchaseUpgradeBottomSheetWithViewModelDialog.Source.ChalkboardNotRenewed,
                            )
                        } else {
                            purchaseNavigator.subscribeOnWeb(requireContext())
                        }

                    else -> {}
                }
            }

            btnDeleteAccount.setOnClickListener { binding2 ->
                findNavController().navigate(R.id.ownerDeleteAccountHomeFragment)
            }

            btnLogout.setOnClickListener {
                // Logout is delegated to the logout view model; this fragment does not navigate
                // afterwards itself.
                logOutViewModel.logoutUserWithCall()
            }

            btnContactUS.setOnClickListener {
                routingService.launchSupportActivity()
            }
        }
        // Each non-OWNER value, null included, restarts the 30-second countdown, because
        // scheduleLogoutTimer cancels the pending task first.
        subEndedviewModel.userRoleState.observe(viewLifecycleOwner) { role ->
            if (role != UserRole.OWNER) {
                scheduleLogoutTimer()
            }
        }

        // observers
        sessionViewModel.user.observe(
            viewLifecycleOwner,
        ) { user ->
            lifecycleScope.launch {
                // Navigation happens only when both checks pass, so OWNER or ADMIN stays here,
                // while any other role or a null user opens the invite error screen. Example:
                // ADMIN passes the first check but fails the second, so nothing happens.
                if (user?.role != UserRole.OWNER) {
                    if (user?.role != UserRole.ADMIN) {
                        findNavController().navigate(R.id.errorInviteFragment)
                    }
                }
            }
        }

        // Null emissions are skipped by the let below.
        sessionViewModel.error.observe(
            viewLifecycleOwner,
            { throwable ->
                throwable?.let {
                    displayError(it)
                }
            },
        )
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls through to
        // the error screen. A non-empty URL is passed to the deletion survey dialog as its
        // argument.
        profileViewModel.typeformUrlData.observe(viewLifecycleOwner, { url: String? ->
            if (!TextUtils.isEmpty(url)) {
                findNavController()
                    .navigate(
                        SubEndedAccSuspendedDialogDirections
                            .actionSubEndedAccSuspendedDialogToTypeformDeletionDialog(
                                url,
                            ),
                    )
            } else {
                displayError(Throwable())
            }
        })
    }

    /** Every error, whatever its type, shows the generic error screen (SubEndedErrorHandler). */
    private fun displayError(e: Throwable) = app.dialog.callbacks.SubEndedErrorHandler(this)(e)

    /**
     * Replaced on every schedule, because java.util.Timer refuses a TimerTask that was already
     * scheduled or cancelled.
     */
    lateinit var logoutTask: TimerTask

    /**
     * Keeps at most one pending check per fragment: the old task is cancelled, then a new one is
     * created and queued once, 30000 ms (30 seconds) later.
     */
    fun scheduleLogoutTimer() {
        if (::logoutTask.isInitialized) {
            logoutTask.cancel()
        }

        logoutTask = object : TimerTask() {
            override fun run() {
                // without a main looper the check runs on the timer thread
                if (Looper.getMainLooper() == null) {
                    sessionViewModel.checkSubscription()
                } else {
                    // Posting moves checkSubscription from the timer thread onto the main thread.
                    Handler(Looper.getMainLooper()).post {
                        sessionViewModel.checkSubscription()
                    }
                }
            }
        }
        // This is a one-shot delay, not a repeating period, so a later check needs another call
        // such as the one in onResume.
        timer.schedule(logoutTask, 30000L)
    }

    /**
     * Paints the status bar and navigation bar in Neutrals400, plus the navigation bar divider
     * from Android 9 on. It then fills the header, message, illustration and main button for the
     * issue.
     */
    fun applyWindowAndContentState() {
        (activity as MainActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.Neutrals400)
        (activity as MainActivity).window.navigationBarColor =
            ContextCompat.getColor(
                requireContext(),
                R.color.Neutrals400,
            )
        // navigationBarDividerColor exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (activity as MainActivity).window.navigationBarDividerColor =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.Neutrals400,
                )
        }

        val accountIssue = arguments?.getSerializable("account_issue") as AccountIssue
        // Without an attached context, the window colours stay applied but the content is left as
        // inflated.
        val context = context ?: return

        binding?.apply {
            val titleTextRef: TextView = txtHeader
            val messageTextRef: TextView = txtMessage
            val iconRef: AppCompatImageView = image
            val secondButtonRef: View = btnDeleteAccount
            val fourthButtonRef: AppButton = btnMainCTA

            if (accountIssue is AccountIssue.SubscriptionEnded) {
                // A null role counts as not owner here. So non-owners and a role not yet loaded
                // both get the not-owner message, with both action buttons hidden.
                if (subEndedviewModel.userRoleState.value != UserRole.OWNER) {
                    messageTextRef.text =
                        getString(R.string.suspended_account_message_not_owner)
                    fourthButtonRef.isVisible = false
                    secondButtonRef.isVisible = false
                } else {
                    messageTextRef.text =
                        getString(R.string.subscription_ended_message)
                    fourthButtonRef.isVisible = true
                    secondButtonRef.isVisible = true
                }

                titleTextRef.text = getString(R.string.subscription_ended_title)
                iconRef.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.subscription_ended_illustration),
                )

                // Google Play billing labels the button Subscribe and any other billing source
                // labels it Manage billing, matching the web redirect in the click handler.
                fourthButtonRef.buttonTextViewText =
                    if ((accountIssue as AccountIssue.SubscriptionEnded).billedIn == BilledIn.GOOGLE_PLAY_STORE) {
                        getString(R.string.subscribe)
                    } else {
                        getString(R.string.manage_billing)
                    }
                // The loading label copies the button label, so the text stays the same while the
                // button shows loading.
                fourthButtonRef.loadingTextViewText = fourthButtonRef.buttonTextViewText
            } else if (accountIssue is AccountIssue.AccountSuspended) {
                // For suspended accounts, the title, message and illustration do not depend on
                // role; only the button label depends on billing.
                titleTextRef.text = getString(R.string.suspended_account_title)
                messageTextRef.text = getString(R.string.suspended_account_message)
                iconRef.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.suspended_account_illustration),
                )

                if (subEndedviewModel.userRoleState.value == UserRole.OWNER &&
                    subEndedviewModel.userRoleState.value == UserRole.ADMIN
                ) {
                    fourthButtonRef.isVisible = false
                    secondButtonRef.isVisible = false
                    return
                }

                // If the account is suspended, the action depends on the platform purchases
                fourthButtonRef.buttonTextViewText =
                    if ((accountIssue as AccountIssue.AccountSuspended).billedIn == BilledIn.GOOGLE_PLAY_STORE) {
                        // Google Play shows Go to subscriptions, matching the Play subscription
                        // flow the click handler opens with source ChalkboardNotRenewed.
                        getString(R.string.go_to_subscriptions)
                    } else {
                        getString(R.string.manage_billing)
                    }
                fourthButtonRef.loadingTextViewText = fourthButtonRef.buttonTextViewText
            }
        }
    }

    /**
     * Stops the pending check while the fragment is not in the foreground; onResume schedules a
     * fresh one.
     */
    override fun onPause() {
        super.onPause()
        if (::logoutTask.isInitialized) {
            logoutTask.cancel()
        }
    }

    override fun onResume() {
        super.onResume()

        // reset the loading state of the main button
        binding?.btnMainCTA?.hideLoading()
        scheduleLogoutTimer()
    }

    private companion object {
        // Shared so every reschedule reuses a single timer thread.
        val timer = Timer()
    }
}
