/* The branches of challenge.ui.ActionClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ActionClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package challenge.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.customers.PhonebookCustomersFragment
import app.customers.ui.TagListAdapter
import app.forms.ItemSelectionController
import app.onboarding2.continueWithName
import app.ui.binding2.CheckBoxDialogBinding
import app.ui.binding2.FormScrollBinding
import app.ui.binding2.PhoneEntryBinding
import app.ui.binding2.ScreenContentBinding
import app.ui.binding2.SearchListBinding2
import app.voip.PhoneNumberValidator
import app.customers.delete.confirmDelete
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import billing.cancelSubscription
import billing.renewSubscription
import billing.handleSubscriptionError
import billing.resubscribeBusiness
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.ui.custom.dialogs.ChangePhoneNumberDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PdfViewerFragment
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteDialog
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailRecyclerAdapter
import com.raltafen.chalkboard.ui.onboarding.datacapture.OnboardingNameFragment

/**
 * Handles one click according to the listener's kind. Each branch casts target and payload to the
 * pair of types that kind expects, then acts on them. Kinds 0–5, 10–12 and 14 each have their own
 * branch, and every other kind, 6–9 and 13 included, falls through to the onboarding name form. A
 * listener built with a kind whose target and payload don't match that branch's casts fails with
 * ClassCastException.
 */
private fun ActionClickListener.pendingBranches() {
         when (kind) {
             0 -> {
                 val button = target as ThreeDS2Button
                 val activity = payload as ChallengeActivity
                 // The button stops taking clicks before the activity call below runs.
                 button.isClickable = false
                 activity.L().m(ll.e_2.a_2.y)
             }
             1 -> {
                 val controller = target as ItemSelectionController
                 val holder = payload as RecyclerView.ViewHolder
                 val position = holder.f()
                 // A value of -1 means no row was selected, so only the new row is redrawn.
                 val previous = controller.selectedPosition
                 // Tapping a new row redraws the old row and the new one, then reports the new
                 // one. For example, with 2 selected, a tap on 5 redraws 2 and 5 and calls
                 // onItemSelected(5). Tapping the selected row again redraws and reports nothing.
                 if (position != previous) {
                     if (previous != -1) {
                         controller.notifyItemChanged(previous)
                     }
                     controller.notifyItemChanged(position)
                     controller.onItemSelected.invoke(position)
                 }
                 controller.selectedPosition = position
             }
             2 -> {
                 val binding = target as PhoneEntryBinding
                 val dialog = payload as ChangePhoneNumberDialog
                 // Both fields lose their old errors before any check runs.
                 val phoneField = binding.phoneNumberField
                 phoneField.clearError()
                 val confirmField = binding.confirmPhoneNumberField
                 confirmField.clearError()
                 dialog.g1(false)
                 val model = dialog.accountDetailsViewModel
                 val phoneNumber = phoneField.text.toString()
                 val confirmation = confirmField.text.toString()
                 val results = model.validationResult
                 // The checks run in this order, and the first failure is the only result posted.
                 // For example, "123" with an empty confirmation gives ERR_CONFIRM_FIELD_EMPTY
                 // without checking the number. "12" against "13" gives ERR_NOT_MATCH before
                 // validity is tested. Because a mismatch is caught first, the confirmation's
                 // validity is only checked when it equals the number.
                 if (phoneNumber.length == 0) {
                     results.i(AccountDetailsViewModel.ValidationResult.ERR_INITIAL_FIELD_EMPTY)
                 } else if (confirmation.length == 0) {
                     results.i(AccountDetailsViewModel.ValidationResult.ERR_CONFIRM_FIELD_EMPTY)
                 } else if (phoneNumber != confirmation) {
                     results.i(AccountDetailsViewModel.ValidationResult.ERR_NOT_MATCH)
                 } else if (!PhoneNumberValidator().isValid(phoneNumber)) {
                     results.i(AccountDetailsViewModel.ValidationResult.INVALID_CONFIRM_FIELD)
                 } else if (!PhoneNumberValidator().isValid(confirmation)) {
                     results.i(AccountDetailsViewModel.ValidationResult.INVALID_CONFIRM_FIELD)
                 } else {
                     results.i(AccountDetailsViewModel.ValidationResult.VALID)
                 }
             }
             3 -> {
                 val dialog = target as ConfirmationDialog
                 val model = payload as ConfirmationDialogViewModel
                 // The dialog leaves the back stack before the callback runs. With no callback
                 // set, the click only closes it.
                 NavHostFragment.findNavController(dialog).popBackStack()
                 model.callback?.onConfirmed()
             }
             4 -> {
                 val dialog = target as ErrorDialog
                 val model = payload as ErrorDialogViewModel
                 dialog.d1()
                 // With no callback set, nothing runs beyond the dialog's own call.
                 model.callback?.onDismiss()
             }
             5 -> {
                 val holder = target as MessageViewHolder
                 val message = payload as ConversationMessage
                 val id = message.id
                 // The listener gets the message id before the selection toggles it, so it sees
                 // the selection as it was before this click.
                 holder.listener.onMessageSelected(id)
                 holder.selection.toggle(id)
             }
             10 -> {
                 val binding = target as CheckBoxDialogBinding
                 val dialog = payload as CustomerDeleteDialog
                 // The delete button shows loading before the delete starts. The delete then runs
                 // in viewModelScope, so it is cancelled if that view model is cleared.
                 binding.deleteButton.showLoading()
                 val viewModel = dialog.viewModel
                 viewModel.viewModelScope.launch { confirmDelete(viewModel) }
             }
             11 -> {
                 val adapter = target as TagListAdapter
                 val tag = payload as MessagingList
                 // The clicked tag is passed along with the adapter's current selectedTags; this
                 // branch changes neither one.
                 adapter.onTagClicked.invoke(tag, adapter.selectedTags)
             }
             12 -> {
                 val fragment = target as PhonebookCustomersFragment
                 val binding = payload as SearchListBinding2
                 val navigator = fragment.callNavigator
                 // The number is used exactly as typed, with no check here, so an empty field
                 // passes an empty string to PhoneNumberMode.
                 val number = binding.phoneNumberInput.text.toString()
                 navigator.makeCall(fragment, MakeCallMode.PhoneNumberMode(number))
             }
             14 -> {
                 val adapter = target as VoicemailRecyclerAdapter
                 val greeting = payload as SelectableGreeting
                 // With no listener set, the click is ignored.
                 adapter.listener?.onGreetingSelected(greeting)
             }
             else -> {
                 val binding = target as FormScrollBinding
                 val fragment = payload as OnboardingNameFragment
                 val field = binding.nameField
                 val text = field.text
                 // Null or empty text shows the validation message, but whitespace-only text
                 // counts as filled in.
                 if (text.isNullOrEmpty()) {
                     val message = fragment.resources.getString(R.string.onboarding_name_validation)
                     field.showError(message)
                 } else {
                     val viewModel = fragment.onboardingViewModel
                     val name = viewModel.name
                     // Continuing uses the view model's name, not the field's text. If that name
                     // is null, nothing happens and no error shows.
                     if (name != null) {
                         viewModel.viewModelScope.launch { continueWithName(viewModel, name) }
                     }
                 }
             }
         }
}
