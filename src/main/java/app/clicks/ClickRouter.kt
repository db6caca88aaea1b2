/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind picks a
 * branch, which casts target to the screen type that branch expects and calls one action on it.
 * Branches cover dismissing dialogs, popping the navigation back stack, opening customer or
 * greeting-edit screens, appending a dialer digit and opening a file in another app. The kind and
 * target are fixed at construction and must agree.
 */
package app.clicks

import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PdfViewerFragment


import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import app.chat.attachment.TimestampViewHolder
import android.content.Intent
import android.net.Uri
import com.raltafen.chalkboard.R
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOptionsDialog


/**
 * Click listener that forwards a click to the screen or view held in [target];
 * [kind] selects which action is performed.
 */
class ClickRouter(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // A target whose class does not match the branch chosen by kind throws ClassCastException
        // when the click arrives, not when the router is built.
        when (kind) {
            16-> (target as AttachmentOptionsDialog).dismiss()
            15-> {
                val fragment = target as ChatDetailFragment
                val phoneNumber = fragment.viewModel.getPhoneNumber()
                // A null or blank phone number makes the click do nothing, so customer selection
                // only opens once the chat has a usable number.
                if (phoneNumber != null && !phoneNumber.isBlank()) {
                    fragment.attachmentLazy.value.showCustomerSelection(NavHostFragment.findNavController(fragment), fragment.viewModel.buildCustomer(), CustomerSelectionMode.EDIT_IN_CHAT)
                }
            }
            24-> {
                val dialog = target as CustomerProfileDialog
                val customer = dialog.profileViewModel.customer
                // With no customer loaded in the profile view model the click is ignored.
                if (customer != null) {
                    dialog.editCustomer(customer, false)
                }
            }
            19-> (target as TimestampViewHolder).callback.onScrollToBottom()
            // Kind 12 appends the single digit string "5" to the dialer's current input.
            12-> (target as DialerDialog).viewModel.appendDigit("5")
            28-> {
                val fragment = target as PhoneNumberSettingsFragment
                val manager = fragment.phoneNumberManager
                val navController = NavHostFragment.findNavController(fragment)
                val viewModel = fragment.phoneNumberSettingsViewModel
                // A missing current number or missing pending details id is replaced by an empty
                // string rather than skipping navigation.
                val phoneNumber = viewModel.currentPhoneNumber ?: ""
                val id = viewModel.pendingDetails.value?.id ?: ""
                manager.navigateToGreetingEdit(navController, phoneNumber, id)
            }
            21-> (target as ViewerOptionsDialog).viewModel.let {
                val file = Uri.parse(it.fileName)
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                // The read grant lets the app that handles the intent read the URI parsed from the
                // file name.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(file, it.contentType)
                // Checking resolveActivity first avoids the ActivityNotFoundException that
                // startActivity throws when no app handles the data and type.
                if (intent.resolveActivity(target.requireContext().packageManager) != null) {
                    target.startActivity(intent)
                    // The dialog is dismissed only after a successful launch; on failure it stays
                    // open beneath the snackbar.
                    target.dismiss()
                } else {
                    val message = target.getString(R.string.toast_message_cant_open_file)
                    SnackbarHelper.show(target.requireContext(), message, color = R.color.lightRed, icon = R.drawable.ic_exclamation_circle_filled_white)
                }
            }
            27-> (target as AddPhoneNumberUsersFragment).showCancelConfirmation()
            // Every kind not listed above, including unexpected values, reaches the else branch
            // and is treated as a PhoneNumberDetailsFragment.
            20-> NavHostFragment.findNavController(target as PdfViewerFragment).popBackStack()
            else-> NavHostFragment.findNavController(target as PhoneNumberDetailsFragment).popBackStack()
        }
    }
}
