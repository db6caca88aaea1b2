package app.clicks

import androidx.navigation.fragment.NavHostFragment
import android.view.View


import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import app.chat.attachment.TimestampViewHolder


/**
 * Click listener that forwards a click to the screen or view held in [target];
 * [kind] selects which action is performed.
 */
class ClickRouter(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Each kind expects one target type and casts to it, so a listener built with a mismatched
     * kind and target throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        // Any kind not listed below, including 9, falls through to the final branch and is treated
        // as a PhoneNumberDetailsFragment.
        when (kind) {
            15-> {
                val fragment = target as ChatDetailFragment
                val phoneNumber = fragment.viewModel.getPhoneNumber()
                // With no usable phone number the click does nothing.
                if (phoneNumber != null && !phoneNumber.isBlank()) {
                    fragment.attachmentLazy.value.showCustomerSelection(NavHostFragment.findNavController(fragment), fragment.viewModel.buildCustomer(), CustomerSelectionMode.EDIT_IN_CHAT)
                }
            }
            19-> (target as TimestampViewHolder).callback.onScrollToBottom()
            // Kind 12 always appends the digit "5", so each dialer key needs a listener with its
            // own kind.
            12-> (target as DialerDialog).viewModel.appendDigit("5")
            28-> {
                val fragment = target as PhoneNumberSettingsFragment
                val manager = fragment.phoneNumberManager
                val navController = NavHostFragment.findNavController(fragment)
                val viewModel = fragment.phoneNumberSettingsViewModel
                // A missing phone number or pending id is passed on as an empty string, so
                // navigation to greeting editing still happens.
                val phoneNumber = viewModel.currentPhoneNumber ?: ""
                val id = viewModel.pendingDetails.value?.id ?: ""
                manager.navigateToGreetingEdit(navController, phoneNumber, id)
            }
            else-> NavHostFragment.findNavController(target as PhoneNumberDetailsFragment).popBackStack()
        }
    }
}
