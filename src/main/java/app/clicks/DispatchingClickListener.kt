/*
 * Routes a view click to one action, chosen by an integer kind fixed at construction. Each branch
 * casts target to the type it expects, so pairing a kind with the wrong target throws
 * ClassCastException when the view is clicked. Most branches resolve the NavController of the
 * target fragment or dialog and pass it to a navigator or service that does the navigation. A kind
 * with no branch makes the click do nothing.
 */
package app.clicks

import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import android.view.View

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import com.raltafen.chalkboard.ui.custom.FormSpinner
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import app.chat.viewer.DeleteConfirmationCallback
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.SubscriptionCanceledSuccessfullyDialog
import androidx.lifecycle.lifecycleScope


/**
 * Click listener shared by several screens; [kind] selects which handler runs on [target].
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            21 -> {
                val dialog = target as ManageActiveSubscriptionDialog
                dialog.settingsService.value.closeSettings()
            }
            22 -> {
                val dialog = target as SubscriptionCanceledSuccessfullyDialog
                // Puts the action button into its loading state before the purchase starts. A null
                // binding skips this step without failing.
                dialog.binding?.actionButton?.showLoadingWithText()
                val activity = dialog.activity
                // Without an attached activity there is no lifecycleScope to launch in, so no
                // purchase is started.
                if (activity != null) {
                    // Uses the activity's lifecycleScope, so the launched purchase work is
                    // cancelled when the activity is destroyed rather than when this dialog is.
                    val scope = activity.lifecycleScope
                    dialog.subscriptionService.value.launchPurchase(
                        NavHostFragment.findNavController(dialog),
                        scope,
                        SubscriptionCanceledSuccessfullyDialog.CancelErrorHandler(dialog),
                    )
                }
            }
            19 -> {
                val dialog = target as CustomerProfileDialog
                val customer = dialog.profileViewModel.customer
                // The click is ignored while no customer is loaded.
                if (customer != null) {
                    // With two or more phone entries the user first picks a number, and the
                    // handler receives the pick. With one or zero entries the click goes straight
                    // to the customer notes.
                    if (customer.phoneEntries.size > 1) {
                        val customerNavigation = dialog.emailSelectionEvent.value
                        val navController = NavHostFragment.findNavController(dialog)
                        customerNavigation.showNumberPicker(
                            navController,
                            customer,
                            CustomerProfileDialog.PhoneNumberSelectionHandler(dialog, customer),
                        )
                    } else {
                        dialog.chatNavigator.value.openCustomerNotes(NavHostFragment.findNavController(dialog), customer)
                    }
                }
            }
            27 -> {
                val fragment = target as ProfileFragment
                fragment.profileNavigator.showLogOutCurrentSessionFromProfile(NavHostFragment.findNavController(fragment))
            }
            3 -> {
                val spinner = target as FormSpinner
                // Lets a click on another view act as a click on the spinner itself.
                spinner.callOnClick()
            }
            11 -> {
                val dialog = target as SendToListConfirmationDialog
                val viewModel = dialog.viewModel
                // sendMessage runs in the view model's scope, so it is not cancelled when this
                // dialog closes, only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.sendMessage()
                }
            }
            15 -> {
                val fragment = target as PhotoViewerFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            13 -> {
                val fragment = target as ChatDetailFragment
                val chatNavigator = fragment.getConversationHelper()
                val navController = NavHostFragment.findNavController(fragment)
                val attachmentAdapter = fragment.getChatAdapter()
                // True when the attachment count already reaches the limit. For example, 5 items
                // with maxAttachments 5 gives true, and 4 gives false.
                val attachmentLimitReached = attachmentAdapter.items.size >= attachmentAdapter.maxAttachments
                val conversation = fragment.viewModel.conversation
                // If there is no conversation, empty strings are passed for both values instead of
                // skipping the confirmation. The name shown is the conversation's nodeId.
                val name = conversation?.nodeId ?: ""
                val phoneNumber = conversation?.phoneNumber ?: ""
                chatNavigator.showConfirmation(navController, attachmentLimitReached, name, phoneNumber)
            }
            24 -> {
                val fragment = target as PhoneNumberSettingsFragment
                val phoneNumberNavigator = fragment.phoneNumberManager
                val navController = NavHostFragment.findNavController(fragment)
                // An empty id is passed when no pending details are loaded.
                val phoneNumberId = fragment.phoneNumberSettingsViewModel.pendingDetails.value?.id ?: ""
                phoneNumberNavigator.navigateToGreetingRename(navController, phoneNumberId)
            }
            16 -> {
                val dialog = target as ViewerOptionsDialog
                val isDownloadable = dialog.viewModel.isDownloadable
                // The dialog only dismisses when isDownloadable or uri is null. The delete
                // confirmation is shown only when both are present.
                if (isDownloadable != null) {
                    val downloadable: Boolean = isDownloadable
                    val uri = dialog.viewModel.uri
                    if (uri == null) {
                        dialog.dismiss()
                    } else {
                        // Stores the uri on the dialog before the confirmation opens. The callback
                        // below is built from this same dialog.
                        dialog.draftText = uri
                        val dialogNavigator = dialog.dialogNavigator.value
                        val navController = NavHostFragment.findNavController(dialog)
                        val title = dialog.getString(R.string.are_you_sure)
                        // Downloadable true selects the receiver body and the delete-for-me
                        // button. False selects the sender body and the delete-for-everyone
                        // button.
                        val body = dialog.getString(
                            if (downloadable) R.string.message_delete_body_receiver
                            else R.string.message_delete_body_sender
                        )
                        val cancel = dialog.getString(R.string.cancel)
                        val confirm = dialog.getString(if (downloadable) R.string.delete_for_me else R.string.delete_for_everyone)
                        val callback = DeleteConfirmationCallback(dialog)
                        dialogNavigator.showConfirmation(
                            navController,
                            ConfirmationDialogViewModel(title, body, cancel, confirm, callback),
                        )
                    }
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
