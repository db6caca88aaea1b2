/*
 * Routes a row click to one of three adapters by type: 0 sends the item's value to
 * CustomerInfoAdapter.onPhoneClick, 1 removes a phone-number row from ItemAddedAdapter, and any
 * other value calls UsersAdapter.onItemClick. The owner is cast for each type, so a type that does
 * not match the adapter throws a ClassCastException.
 */
package app.customers.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.UsersAdapter
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter

class AdapterItemClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (owner as CustomerInfoAdapter).onPhoneClick(
                    (owner.items[position] as CustomerInfoAdapter.Item).value,
                )
            }

            1 -> {
                (owner as ItemAddedAdapter).apply {
                    // Clicks do nothing while the adapter is inactive.
                    if (active) {
                        val itemId: String = (items[position] as ItemAddedAdapter.PhoneNumberUserItem).id
                        items.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, items.size)

                        // If only one item is left, it is removed too, so with 3 items one click
                        // leaves 0.
                        if (items.size == 1) {
                            items.removeAt(0)
                            notifyItemRemoved(0)
                        }

                        listener(itemId)
                    }
                }
            }

            else -> {
                (owner as UsersAdapter).onItemClick(owner.items[position])
            }
        }
    }
}
