/* The branches of app.clicks2.ClickDispatcher.onClick whose classes are not in the build yet (R8 folded the click
 * lambdas of screens of several parts into one dispatcher). Each branch moves back into ClickDispatcher's when when its
 * classes compile; this file stays on build/excluded.txt until then. */
package app.clicks2

import android.view.View
import androidx.compose.ui.platform.a0_2
import androidx.lifecycle.viewModelScope
import app.navigation.SubmitInviteEmailsRunnable
import app.ui.binding2.ProfileEditBinding
import app.voicemail.greeting.ResetGreetingCallback
import com.revenuecat.purchases.Purchases
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesAdapter
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment
import com.raltafen.chalkboard.ui.main.settings.users.UserRoleFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.SetVoicemailGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import com.raltafen.chalkboard.ui.onboarding.autoreply.OnboardingAutoReplyFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallViewModel
import com.raltafen.chalkboard.ui.onboarding.paywall.PurchaseResultCallback
import com.raltafen.chalkboard.ui.onboarding.paywall.secondnumberprovisioning.SecondNumberProvisioningErrorFragment
import com.raltafen.chalkboard.ui.update.UpdateRequiredFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import kotlinx.coroutines.launch
import text.TextChecks

/**
 * Performs the click action picked by kind for the given target, casting target to the one screen
 * type that kind belongs to. The else branch treats every unlisted kind as an
 * UpdateRequiredFragment. The early returns inside branches only end that branch, since nothing
 * follows the when. Most branches either validate screen state and then start view-model work, or
 * find the NavController with findNavController(target) and pass it to a lazily resolved
 * navigator.
 */
private fun pendingBranches(kind: Int, target: Any) {
        when (kind) {

            2 -> {
                val fragment = target as UpdateProfileFragment
                // With no binding, the tap does nothing.
                val binding = fragment.binding as ProfileEditBinding?
                if (binding != null) {
                    val fields = binding.nameField
                    // A blank name shows the provide-full-name error on the field and submits
                    // nothing. For example, "   " counts as blank, while "Ann" goes on to the
                    // update.
                    if (TextChecks.isBlank(fields.text.toString())) {
                        val error = fragment.getString(R.string.provide_full_name)
                        fields.showError(error)
                    } else {
                        // The form is disabled before the update is launched, so further taps
                        // can't start a second updateInfo. Nothing in this branch enables it
                        // again.
                        fragment.setFormEnabled(false)
                        val viewModel = fragment.updateProfileViewModel
                        // The name is read before launch, so the coroutine uses the text as it was
                        // at tap time, not a later edit.
                        val name = fields.text.toString()
                        viewModel.viewModelScope.launch(viewModel.dispatcher) {
                            // The update runs in the view model's scope on its own dispatcher, so
                            // it is tied to the view model rather than the fragment view.
                            viewModel.updateInfo(name)

                        }
                    }
                }
            }

            3 -> ((target as SettingsFragment).serviceTwo.value.openVoicemailGreetings(
                findNavController(
                    target
                )
            ))

            4 -> ((target as AccountDetailsFragment).accountService.value
                .openAccountDetails(findNavController(target)))

            // Invokes the adapter's create-template callback, which is held as a function value.
            5 -> ((target as TemplatesAdapter).onCreateTemplate.invoke())

            7 -> {
                val fragment = target as InviteUsersEmailFragment
                // Without an email input view, the branch returns and nothing is submitted.
                val inputView = fragment.emailInputView
                    ?: return
                val activity = fragment.activity
                if (activity != null) {
                    // This call runs only when the fragment is still attached to an activity.
                    // Submission below is queued regardless.
                    a0_2.U(activity, inputView)
                }
                // Submission is posted through the input view to run 100 ms later on the main
                // thread, rather than running in this click.
                inputView.postDelayed(SubmitInviteEmailsRunnable(fragment), 100L)
            }

            8 -> (findNavController(target as UserRoleFragment).navigateUp())

            9 -> ((target as UsersFragment).showProvisionStatus())

            10 -> {
                val fragment = target as UsersManagementFragment
                val viewModel = fragment.userManagementViewModel
                val business = viewModel.currentUser
                // The role belongs to the user being edited (currentUser), while currentStatus
                // holds the role chosen for them.
                val userRole = business?.role
                // the owner's role and the signed-in user's own role can't be changed
                if (userRole == UserRole.OWNER &&
                    viewModel.currentStatus?.role != UserRole.OWNER
                ) {
                    // For example, an edited user with role OWNER and a chosen role of ADMIN ends
                    // here with the can't-change-owner message, and no change is made.
                    fragment.router.showInputDialog(
                        findNavController(fragment),
                        Dialog.SimpleMessage(
                            fragment.getString(R.string.sorry_unavailable),
                            fragment.getString(R.string.you_cant_change_the_owners_role)
                        )
                    )
                } else {
                    val isLoggedIn = business?.isLoggedIn == true
                    if (isLoggedIn) {
                        // A logged-in edited user gets the can't-change-own-role message instead
                        // of the confirmation.
                        fragment.router.showInputDialog(
                            findNavController(fragment),
                            Dialog.SimpleMessage(
                                fragment.getString(R.string.sorry_unavailable),
                                fragment.getString(R.string.you_cant_change_your_own_role)
                            )
                        )
                    } else {
                        val viewModel = fragment.userManagementViewModel
                        val user = viewModel.currentUser
                        val isLoggedInUser2 = user != null && user.isLoggedIn == true
                        if (isLoggedInUser2) {
                            val viewModel = fragment.userManagementViewModel
                            val currentStatus = viewModel.currentStatus
                            if (currentStatus != null && currentStatus.role == UserRole.OWNER) {
                                return
                            }
                        }
                        // The confirmation opens only when both the edited user and the chosen
                        // status are non-null. For example, a non-owner who is not logged in with
                        // a chosen role of ADMIN is passed to confirmUserStatusChange. If either
                        // value is null, the tap does nothing.
                        val latestViewModel = fragment.userManagementViewModel
                        val user2 = latestViewModel.currentUser
                        if (user2 != null) {
                            val newStatus = latestViewModel.currentStatus
                            if (newStatus != null) {
                                fragment.firstService.value
                                    .confirmUserStatusChange(findNavController(fragment), user2, newStatus)
                            }
                        }
                    }
                }
            }

            11 -> {
                val dialog = target as SetVoicemailGreetingDialog
                dialog.dismiss()
            }

            13 -> {
                val dialog = target as CustomGreetingDialog
                val viewModel = dialog.viewModel
                // A long existing recording first asks for confirmation with keep-recording and
                // continue choices, and ResetGreetingCallback is handed over for that outcome.
                // Otherwise playback is stopped before recording starts, so the two don't run at
                // once.
                if (viewModel.isLongRecording) {
                    dialog.routingNavigator.value.showDrawerConfirmation(
                        findNavController(dialog),
                        ConfirmationDialogViewModel(
                            dialog.getString(R.string.voice_note_re_record_title),
                            dialog.getString(R.string.voice_note_re_record_description),
                            dialog.getString(R.string.keep_recording),
                            dialog.getString(R.string.continue_title),
                            ResetGreetingCallback(dialog)
                        )
                    )
                } else {
                    dialog.stopPlayback()
                    dialog.startRecording()
                }
            }

            14 -> {
                val dialog = target as CustomGreetingEditDialog
                dialog.dismiss()
            }

            // The cast is repeated inside the argument, and findNavController gets the same
            // fragment the repository call was made on.
            16 -> ((target as WorkingHoursFragment).workingHoursRepository.openWorkingHours(
                findNavController(target as WorkingHoursFragment)
            ))

            // Both flags are passed as true to the auto-reply switch handler.
            17 -> ((target as OnboardingAutoReplyFragment).viewModel.value
                .missedCallAutoReplySwitchChanged(true, true))

            18 -> {
                val fragment = target as PaywallFragment
                // If the fragment is detached from its activity, the branch returns before any
                // purchase or tracking.
                val activity = fragment.activity ?: return
                val viewModel = fragment.paywallViewModel
                val selectedPackage = viewModel.selectedPackage
                if (selectedPackage != null) {
                    // The transaction state is set to TRANSACTION_STARTED before the purchase
                    // call, and PurchaseResultCallback later receives the outcome. The purchase is
                    // attempted only when a package is selected.
                    viewModel.mutableTransactionState.setValue(PaywallViewModel.TransactionState.TRANSACTION_STARTED)
                    Purchases.sharedInstance
                        .purchasePackage(
                            activity,
                            selectedPackage,
                            PurchaseResultCallback(viewModel)
                        )
                }
                // This tracking call runs whether or not a package was selected, as long as the
                // activity was present.
                fragment.billingService.value.trackFreeTrialStarted()
            }

            // Opens the auto-reply step through the lazily resolved coordinator, using this
            // fragment's NavController.
            19 -> ((target as SecondNumberProvisioningErrorFragment).coordinator.value
                .showAutoReply(findNavController(target)))

            else -> ((target as UpdateRequiredFragment).dependency.value.handleAppStart())
        }
}
