/* The branches of app.chat.attachment.ActionClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ActionClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.chat.attachment

import com.raltafen.chalkboard.models.ConversationMessage

private fun ActionClickListener.pendingBranches() {
        when (viewType) {
            0 -> {
                // The argument order depends on the type. Type 0 takes holder and message, and any
                // other type takes item, holder and adapter.
                val vh = primary as MessageViewHolder
                val message = secondary as ConversationMessage
                // If canRetry is true for this message, the tap is ignored and no contact card
                // opens.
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
        }
}
