/* The branches of app.chat.attachment.ActionClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ActionClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.chat.attachment

import android.view.View
import app.listdetails.CustomerViewHolder
import app.listdetails.items.CustomerListAdapter
import app.listdetails.items.CustomerListItem
import com.raltafen.chalkboard.models.ConversationMessage

private fun ActionClickListener.pendingBranches() {
        when (viewType) {
            else -> {
                val item = primary as CustomerListItem
                val holder = secondary as CustomerViewHolder
                val adapter = tertiary as CustomerListAdapter
                // A preferred customer's row ignores taps while the holder is dimmed.
                if (item.customer.isPreferred && holder.dimBlocked) return
                adapter.actionListener?.onCustomerAction(item)
            }
        }
}
