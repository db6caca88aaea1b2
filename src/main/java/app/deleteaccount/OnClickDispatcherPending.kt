/* The branches of OnClickDispatcher whose screens are not in the build yet (R8 folded the clicks of many screens
 * into one listener). Each moves back into OnClickDispatcher's `when` when its screen compiles; this file stays on
 * build/excluded.txt until then. */
package app.deleteaccount

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.a0_2
import androidx.fragment.app.Fragment
import coroutines.CoroutineLauncher
import app.email.EmailIntentResultHandler
import app.navigation.InviteUserNumbersAction
import app.navigation.ReloadUsersCoroutine
import app.permissions.PermissionConstants
import app.phonenumber.BillingSupportAction
import app.phonenumber.PhoneNumberSettingsSetupSuspend
import app.phonenumber.TrialUserLimitSupportAction
import app.voicemail.greeting.ShowDeleteConfirmationRunnable
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BilledIn
import com.raltafen.chalkboard.routing.AccountIssue
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.phonebook.lists.NoCustomersInListDialog
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersRoleFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.SetVoicemailGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import com.raltafen.chalkboard.ui.onboarding.accounttrouble.AccountTroubleFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import com.raltafen.chalkboard.ui.onboarding.permissions.OnboardingPermissionsFragment
import phonebook.helpers.startActivityOr

/**
 * Runs the click branch that [action] selects on [_fragment], cast to the screen class that branch
 * expects, so an action paired with a fragment of another class throws ClassCastException at the
 * cast.
 */
private fun OnClickDispatcher.pendingClick() {
       // The actions listed here are 1, 2, 6, 8, 9, 11, 13 to 16 and 18 to 21; any other number
       // falls to the else branch, which treats the fragment as the onboarding permissions screen.
       when (action) {
           // Opens the details of the dialog's own messaging list through the add-customer service
           // held lazily on its view model.
           1 -> (_fragment as ListDetailsDialog).apply {
               viewModel.apply {
                   addCustomerService.value.openListDetails(navigationController,
                           messagingList)
               }
           }
           // On the blocking dialog this click only dismisses it, with no blocking request.
           2 -> (_fragment as BlockingDialog).apply {
               dismiss()
           }
           // The list id comes from ListDetailsArgs, which reads the serialized list under "list"
           // and returns its id; the details screen opens in MANAGE mode, not the default one.
           6 -> (_fragment as NoCustomersInListDialog).apply {
               koinBinding.value.openListDetailsWithMode(navigationController,
                       args.listId, ListDetailsMode.MANAGE)
           }
           // The change-phone-number screen starts from the number the update-profile view model
           // currently holds.
           8 -> (_fragment as UpdateProfileFragment).apply {
               dependencyTwo.value.openChangePhoneNumber(navigationController, updateProfileViewModel.phoneNumber)
           }
           9 -> (_fragment as SettingsFragment).apply {
               // A null user name is passed as an empty string, so the user list always gets a
               // non-null name.
               serviceThree.value.showUserList(navigationController, settingsViewModel.userName.orEmpty())
           }
           11 -> (_fragment as AutoReplyTextDialog).apply {
               dismiss()
           }
           13 -> (_fragment as InviteUserNumbersFragment).apply {
               // Only a confirmed answer runs InviteUserNumbersAction with this fragment;
               // cancelling the question leaves the invite as it is.
               router.showSimpleConfirmation(navigationController, Confirm.Simple(
                       getString(R.string.cancel_invite_user_question),
                       getString(R.string.simple_confirm_dialog_generic_message),
                       onConfirm = InviteUserNumbersAction(_fragment)))
           }
           14 -> (_fragment as InviteUsersRoleFragment).apply {
               storeService.value.openRoleHelp(navigationController)
           }
           15 -> (_fragment as UsersManagementFragment).apply {
               userManagementViewModel.apply {
                   // The checks run in order and the first match wins. An owner can be deleted
                   // only by an owner, then nobody can delete the logged-in user, and only then is
                   // deletion offered. For example, a selected owner viewed by an admin gets the
                   // owner message even if that owner is the logged-in user.
                   if (selectedUser?.role == UserRole.OWNER && currentUserStatus?.role != UserRole.OWNER) {
                       router.showInputDialog(navigationController,
                               Dialog.SimpleMessage(getString(R.string.sorry_unavailable),
                                       getString(R.string.you_cant_delete_the_owner)))
                   } else if (selectedUser?.isLoggedIn == true) {
                       router.showInputDialog(navigationController,
                               Dialog.SimpleMessage(getString(R.string.sorry_unavailable),
                                       getString(R.string.you_cant_delete_yourself)))
                   } else {
                       // The selected user's full name fills the title, the message and the third
                       // argument; on confirm ReloadUsersCoroutine runs with this fragment.
                       router.showDestructiveConfirmation(navigationController, Confirm.Destructive(
                               getString(R.string.delete_user_title, selectedUser?.fullName),
                               getString(R.string.delete_user_message, selectedUser?.fullName),
                               selectedUser?.fullName,
                               getString(R.string.delete_user),
                               ReloadUsersCoroutine(_fragment)))
                   }
               }


           }
           16 -> (_fragment as SetVoicemailGreetingDialog).apply {
               // The preview is opened for the greeting in the dialog's arguments, and the dialog
               // is dismissed only after that navigation call.
               lazyService.value.openGreetingPreview(navigationController, args.greeting)
               dismiss()
           }
           18 -> (_fragment as CustomGreetingEditDialog).apply {
               // Nothing happens when the dialog has no view. The activity step is skipped when
               // the dialog is detached, but the confirmation is still posted.
               view?.let {
                   activity?.let { curActivity ->
                       a0_2.U(curActivity, it)
                   }
                   // The delete confirmation appears through ShowDeleteConfirmationRunnable posted
                   // on the view's queue 100 ms later, not at once.
                   it.postDelayed(ShowDeleteConfirmationRunnable(this), 100L)
               }
           }
           19 -> (_fragment as WorkingHoursFragment).apply {
               workingHoursRepository.openAutoReply(navigationController, workingHoursViewModel.fromHours)
           }
           20 -> (_fragment as AccountTroubleFragment).apply {
               val email = getString(R.string.still_having_issues_email)
               // Builds a SENDTO mail intent for the support address kept in a string resource.
               val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
               // The intent starts only when some activity resolves it; otherwise the no-app error
               // dialog is shown, and nothing is launched.
               if (intent.resolveActivity(requireActivity().packageManager) != null) {
                   startActivityOr(intent, intent, EmailIntentResultHandler(this))
               } else {
                   showNoAppErrorDialog()
               }
           }
           21 -> (_fragment as PaywallFragment).apply {
               // The privacy policy view is recorded before onboarding moves on to its next step.
               billingService.value.trackPrivacyPolicyViewed()
               onboardingCoordinator.openNextStep(navigationController)
           }
           else -> (_fragment as OnboardingPermissionsFragment).apply {
               PermissionConstants.permissions.also {
                   // Requests the whole PermissionConstants.permissions set in one launch.
                   permissionLauncher.launch(it)
               }
           }
       }
}
