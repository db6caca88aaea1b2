/*
 * Handles a tap in the chat options sheet. Type 0 only dismisses the sheet. Any other type pops
 * the sheet and opens the blocking dialog, either for the chat's contact or for a bare phone
 * number.
 */
package app.chatdetail

import android.view.View
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog
import androidx.navigation.fragment.NavHostFragment

class ChatOptionsClickListener(
    private val chatOptionsDialog: ChatOptionsDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            // Only the value 0 is special. Every other type value takes the blocking path.
            0 -> chatOptionsDialog.dismiss()
            else -> {
                // Popped at once: a sheet dismissed under the next one would pop that one with it.
                NavHostFragment.findNavController(chatOptionsDialog).popBackStack()
                with(chatOptionsDialog) {
                    val navigationController = NavHostFragment.findNavController(chatOptionsDialog)
                    // A null or empty customerId selects the phone-number path. That path uses the
                    // conversation's number, then the customer's primary phone, then an empty
                    // string. For example, with customerId "" and no conversation number, the
                    // primary phone is used.
                    val phoneNumber = if (chatOptionsViewModel.customer?.customerId.isNullOrEmpty()) { /* if the phone is not in contacts */
                        chatOptionsViewModel.let {
                            it.conversation?.phoneNumber
                                ?: it.customer?.getPrimaryPhone().orEmpty()
                        }.let {
                            BlockingUnblockingItem.PhoneNumber(it)
                        }
                    } else {
                        BlockingUnblockingItem.Contact(buildCustomer())
                    }
                    blockingNavigator.navigateToBlockingDialog(navigationController, phoneNumber)
                }
            }
        }
    }
}
