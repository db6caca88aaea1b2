/*
 * Routes a click to one screen's handler, chosen by an integer code passed in at construction.
 * Each branch casts the held fragment to the one screen type that code belongs to and calls into
 * that screen's view model, router or navigator. Pairing a code with a different fragment type
 * makes the cast throw ClassCastException, and codes that no branch matches do nothing.
 */
package app.deleteaccount

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.phonenumber.TrialUserLimitSupportAction
import app.phonenumber.StoreBillingSupportAction
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BilledIn
import com.raltafen.chalkboard.routing.AccountIssue
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import app.phonenumber.PhoneNumberSettingsSetupSuspend
import com.raltafen.chalkboard.routing.Confirm
import coroutines.CoroutineLauncher
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment

// Click listener shared by several screens; [action] selects which screen's handler runs.
class OnClickDispatcher(val action: Int, val _fragment: Fragment) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the result depends only on action and _fragment.
     */
    override fun onClick(v: View?) {
       when (action) {
           // isProcessing is set to true before the launch, so the dialog's busy state is already
           // set when ManageSubscriptionAction starts on the view model's dispatcher.
           0 -> (_fragment as ManageActiveSubscriptionDialog).apply {
               viewModel.apply {
                   isProcessing.value = true
                   CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this), dispatcher, block =
                    ManageSubscriptionAction(this)
                   )
               }
           }
           7 -> (_fragment as ProfileFragment).apply {
               appAndSystemNavigator.restartApp()
           }
           4 -> (_fragment as PhoneNumberSettingsFragment).apply {
               val details = phoneNumberSettingsViewModel.pendingDetails.value
               // The name shown in the confirmation prefers the pending details' title and falls
               // back to the raw number, so a title of "Office" wins over the number.
               val displayNumber = details?.title ?: details?.number
               // Confirming the destructive dialog runs the invoke function of a
               // PhoneNumberSettingsSetupSuspend built around this fragment.
               router.showDestructiveConfirmation(findNavController(), Confirm.Destructive(
                       getString(R.string.delete_number_confirm_header, displayNumber),
                       getString(R.string.delete_number_confirm_warning, displayNumber),
                       displayNumber,
                       getString(R.string.delete_number),
                       PhoneNumberSettingsSetupSuspend(this)::invoke
               ))
           }
           // A null provision status, or an ordinal missing from reasonOrdinalMap, gives a null
           // when-subject, which falls through to the else branch and shows the progress bar.
           5 -> (_fragment as PhoneNumbersFragment).apply {
               // Maps the provisioning status reason to the handled cases below
               when (phoneNumbersViewModel.provisionStatusFlow.value?.let { status ->
                   PhoneNumbersFragment.StatusReasonSwitchMap.reasonOrdinalMap[status.ordinal]
               }) {
                   1 -> phoneNumbersViewModel.apply {
                       // A null country code is sent to number entry as an empty string.
                       routerThree.openNumberEntry(findNavController(), countryCode ?: "")
                   }
                   // The created dialog is stored in the fragment's dialogFragment field, not just
                   // shown.
                   2 -> dialogFragment = router.createDialogFragment(childFragmentManager, Dialog.Error(
                           header = getString(R.string.dialog_error_generic_header),
                           message = getString(R.string.trial_max_10_users_error_message),
                           alternativeChoiceLabel = getString(R.string.contact_support),
                           onSelectAlternativeChoice = TrialUserLimitSupportAction(this)))
                   // The subscription-ended screen names Google Play billing only for REVENUE_CAT
                   // subscriptions and Stripe for every other type.
                   3 -> router.showAccountIssue(findNavController(), AccountIssue.SubscriptionEnded(if(phoneNumbersViewModel.subscriptionType == SubscriptionType.REVENUE_CAT) BilledIn.GOOGLE_PLAY_STORE else BilledIn.STRIPE))
                   // This error dialog is shown through the router's info-dialog route, and its
                   // contact-support choice runs StoreBillingSupportAction.
                   4 -> router.showInfoDialog(findNavController(),
                           Dialog.ErrorComplex(header = getString(R.string.dialog_error_generic_header),
                                   message = getString(R.string.revenue_cat_billinig_support_error_message),
                                   alternativeChoiceLabel = getString(R.string.contact_support),
                                   onSelectAlternativeChoice = StoreBillingSupportAction(this)))
                   else -> contentBinding?.progressBar?.visibility = View.VISIBLE

               }
           }
           // For the unblocking dialog, the click only dismisses it.
           3 -> (_fragment as UnblockingDialog).apply {
               dismiss()
           }
           12 -> (_fragment as BlockListFragment).apply {
               settingsRepository.openAccountDetails(findNavController())
           }
           17 -> (_fragment as VoicemailFragment).apply {
               // The greeting picker receives the phone number node id and owner identifier
               // currently held by the voicemail view model.
               navigator.navigateToGreetingPicker(findNavController(), voicemailViewModel.phoneNumberNodeId, voicemailViewModel.ownerIdentifier)
           }
           10 -> (_fragment as AutoReplyFragment).apply {
               firstDependency.navigateToAutoReplyPreview(findNavController(), autoReplyViewModel.pendingName)
           }
       }
    }
}
