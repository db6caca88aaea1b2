package app.chat.attachment

import android.view.View
import app.listdetails.CustomerViewHolder
import app.customerlist.CustomerListAdapter
import customerlist.CustomerListItem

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
            else -> {
                val item = primary as CustomerListItem
                val holder = secondary as CustomerViewHolder
                val adapter = tertiary as CustomerListAdapter
                // A preferred customer's row ignores taps while the holder is dimmed.
                if (item.customer.hasPreferredPhone() && holder.dimBlocked) return
                adapter.listener?.onSelectionResult(item)
            }
        }
    }
}
