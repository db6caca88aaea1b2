/* The branches of app.autoreply.SettingsClickListener whose classes (working hours' voicemail link, block list, user
 * invite, role, user management, voicemail greeting dialogs, account trouble, paywall) don't compile with it yet. Each
 * moves back into SettingsClickListener's when when its screen compiles; this file stays on build/excluded.txt. */
package app.autoreply

import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.UserRoleSetupCoroutine
import app.navigation.UserStatusCoroutine
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment
import com.raltafen.chalkboard.ui.main.settings.users.UserRoleFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.SetVoicemailGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog
import com.raltafen.chalkboard.ui.onboarding.accounttrouble.AccountTroubleFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Runs the branch chosen by the listener's kind against its fragment. Each branch casts the
 * fragment to the screen class that kind belongs to, so a kind paired with a fragment of another
 * class fails with ClassCastException. Any kind not matched above falls to the last branch, which
 * treats the fragment as the paywall screen.
 */
private fun SettingsClickListener.pendingBranches() {
        when(kind){
            WORKING_HOURS -> {
                with(fragment as WorkingHoursFragment){
                    // The working hours model is read once, and its fromHours and toHours go to
                    // the voicemail link. The voicemail screen therefore opens with the hours the
                    // model holds at the moment of the click.
                    val viewModelValue= workingHoursViewModel
                    workingHoursNavigator.openVoicemail(
                        NavHostFragment.findNavController(this),
                        viewModelValue.fromHours,
                        viewModelValue.toHours
                    )
                }
            }

            INVITE_USERS -> {
                with(fragment as InviteUsersEmailFragment){
                    // Uses the invite screen's own nav controller to open the role help screen.
                    roleLearnMoreNavigator.openRoleHelp(NavHostFragment.findNavController(this))
                }
            }
            USER_ROLE -> {
                with(fragment as UserRoleFragment) {
                    // The checks run in order. Choosing the owner role asks for confirmation
                    // first. Any other non-empty role is submitted at once. An empty selection
                    // only reports the change and leaves.
                    when {
                        selectedRole == getString(R.string.owner) -> {
                            // Transferring ownership goes through a confirmation whose message
                            // carries the full name from the screen's arguments. Its confirm
                            // listener is a UserRoleSetupCoroutine built on this fragment, so this
                            // click itself changes nothing.
                            routingService.showSimpleConfirmation(
                                NavHostFragment.findNavController(this),
                                Confirm.Simple(
                                    title = getString(R.string.transfer_ownership_title),
                                    message = getString(R.string.transfer_ownership_message,args.userInBusiness.fullName),
                                    onConfirmListener = UserRoleSetupCoroutine(this, null)
                                )
                            )
                        }
                        // Any non-empty role other than the owner string goes straight to
                        // submitRole with no confirmation.
                        selectedRole.isNotEmpty() -> {
                            submitRole()
                        }
                        else -> {
                            // Reached only when selectedRole is empty.
                            showRoleChangedAndExit()
                        }
                    }
                }
            }
            USER_MANAGEMENT -> {
                with(fragment as UsersManagementFragment){
                    // Inside apply, currentUser, currentStatus and router resolve on the model.
                    // this@with names the fragment, which is where each nav controller is found.
                    userManagementViewModel.apply {
                        when {
                            // First guard: when currentUser's role is OWNER and currentStatus's
                            // role is not, an information dialog explains that the owner can't be
                            // suspended, and nothing else runs. A null currentUser fails this
                            // check.
                            currentUser?.role === UserRole.OWNER && currentStatus?.role != UserRole.OWNER -> {
                                router.showInputDialog(
                                    NavHostFragment.findNavController(this@with),
                                    Dialog.SimpleMessage(
                                        title = getString(R.string.sorry_unavailable),
                                        message = getString(R.string.you_cant_suspend_the_owner)
                                    )
                                )
                            }
                            // Second guard, checked only when the first fails. A currentUser with
                            // isLoggedIn true gets the can't-suspend-yourself message. A null
                            // currentUser falls through to the confirmation.
                            currentUser?.isLoggedIn == true -> {
                                router.showInputDialog(
                                    NavHostFragment.findNavController(this@with),
                                    Dialog.SimpleMessage(
                                        title = getString(R.string.sorry_unavailable),
                                        message = getString(R.string.you_cant_suspend_yourself)
                                    )
                                )
                            }
                            else -> {
                                // Starts with the suspend wording. Both strings switch to the
                                // unsuspend wording when currentUser's status is already
                                // SUSPENDED, so one confirmation serves both directions.
                                var title = getString(R.string.suspend_user_question)
                                var message = getString(R.string.suspend_user_message)

                                if (currentUser?.status == UserStatus.SUSPENDED) {
                                    title = getString(R.string.unsuspend_user_question)
                                    message = getString(R.string.unsuspend_user_message)
                                }
                                // The dialog's confirm listener is a UserStatusCoroutine built on
                                // the fragment, so nothing changes on this click itself.
                                router.showSimpleConfirmation(
                                    NavHostFragment.findNavController(this@with),
                                    Confirm.Simple(
                                        title = title,
                                        message = message,
                                        onConfirmListener = UserStatusCoroutine(this@with, null)
                                    )
                                )
                            }
                        }
                    }
                }
            }
            SET_GREETING -> {
               with(fragment as SetVoicemailGreetingDialog){
                   // Navigation to the chosen greeting from the dialog's arguments starts before
                   // dismiss(), using the nav controller found from this dialog.
                   settingsNavigator.selectGreeting(
                       NavHostFragment.findNavController(this),
                       args.greeting
                   )
                   dismiss()
               }
            }

            CUSTOM_GREETING -> {
                with(fragment as CustomGreetingEditDialog){
                    // Only hands the typed name to the model for validation. This branch neither
                    // saves nor closes the dialog.
                    viewModel.validateName(binding?.inputField?.text.toString())

                }
            }

            ACCOUNT_TROUBLE -> {
                with(fragment as AccountTroubleFragment){
                    // Both the model and its callback are nullable. If either is null, the click
                    // does nothing.
                    viewModel?.callback?.onDismiss()
                }
            }

            else -> {
              with(fragment as PaywallFragment){
                  // Every kind not listed above lands here. The terms view is tracked through the
                  // billing service before the coordinator opens workspace details.
                  billingService.trackTermsViewed()
                  onboardingCoordinator.openWorkspaceDetails(
                      NavHostFragment.findNavController(this)
                  )
              }
            }
        }
}
