/* The parts of ItemClickListener whose adapters are not in the build yet (the customer-info and phone-number
 * adapters; R8 folded the row clicks of several adapters into one listener). Each moves back into ItemClickListener
 * when its adapter compiles; this file stays on build/excluded.txt until then. */
package app.ui.multiselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.UserListAdapter
import app.phonenumber2.PhoneNumberAdapter
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

class ItemClickListenerPending {
    /**
     * Phone number adapters always use type 3.
     */
    constructor(position: Int, adapter: PhoneNumberAdapter) : this(adapter, position, 3)

}

private fun ItemClickListener.pendingClick() {
        when (type) {
            1 -> {
                val adapter = target_final as CustomerInfoAdapter
                adapter.onItemClick((adapter.items[position] as CustomerInfoAdapter.Item).id)
            }
            3 -> {
                val adapter = target_final as PhoneNumberAdapter
                // Clicking the item that is already selected does nothing.
                if (position != adapter.selectedIndex) {
                    adapter.selectItem(position)
                    adapter.onAvatarSelected(adapter.items[position])
                }
            }
        }
}
