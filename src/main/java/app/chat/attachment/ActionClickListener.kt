/*
 * Routes a click by viewType: type 0 treats its arguments as a message holder and a message and
 * opens the attached contact, while any other type treats them as a customer item, holder and
 * adapter and reports the selection. The arguments are cast without checks, so a mismatched
 * combination throws ClassCastException.
 */
package app.chat.attachment

import android.view.View
import app.listdetails.CustomerViewHolder
import app.customerlist.CustomerListAdapter
import customerlist.CustomerListItem
import com.raltafen.chalkboard.models.ConversationMessage

// Shared click handler: type 0 opens the contact card attached to a message,
// any other type forwards a customer row click to the adapter's listener.
class ActionClickListener(
    val viewType: Int,
    val primary: Any,
    val secondary: Any,
    val tertiary: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                val vh = primary as MessageViewHolder
                val message = secondary as ConversationMessage
                // When canRetry is true for the message id, the click is ignored.
                if (vh.attachmentViewHolderCallback.canRetry(message.id)) {
                    return
                }
                val customer = message.customerFromVCF ?: return
                val contactUrl = message.mediaUrl
                if (contactUrl != null) {
                    vh.viewersCoordinator.showCustomerMessage(vh.navController, message.id, customer, contactUrl, message.isSender.not())
                } else {
                    vh.callback.onError(Exception("No contact url!"))
                }
            }
            else -> {
                val item = primary as CustomerListItem
                val holder = secondary as CustomerViewHolder
                val adapter = tertiary as CustomerListAdapter
                // A row with a preferred phone can't be selected while holder.dimBlocked is set.
                if (item.customer.hasPreferredPhone() && holder.dimBlocked) return
                adapter.listener?.onSelectionResult(item)
            }
        }
    }
}
