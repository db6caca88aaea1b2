/*
 * Dispatches a row click to the owning adapter's callback, chosen by type. The listener casts
 * target_final to the matching adapter class and reads that adapter's list at position, so type
 * and adapter must agree or the cast throws ClassCastException. For the multi-select adapter a
 * click toggles selection of the whole list; for the phone-number adapter it changes the selected
 * index.
 */
package app.ui.multiselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.UserListAdapter
import app.phonenumber2.PhoneNumberAdapter
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

/**
 * Click listener shared by several adapters. [type] selects the adapter kind:
 * 0 drawer options, 1 customer info, 2 multi select, 3 phone numbers, any other value the user list.
 */
class ItemClickListener(
    val target_final: RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    /**
     * Shortcut for the phone-number case; the position comes first here but second in the primary
     * constructor.
     */
    constructor(position: Int, adapter: PhoneNumberAdapter) : this(adapter, position, 3)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = target_final as DrawerOptionAdapter
                adapter.onItemClick(adapter.items[position])
            }
            1 -> {
                val adapter = target_final as CustomerInfoAdapter
                adapter.onItemClick((adapter.items[position] as CustomerInfoAdapter.Item).id)
            }
            2 -> {
                val adapter = target_final as MultiSelectAdapter
                if (adapter.selectable) {
                    // The clicked row's selectAllState decides the toggle: ALL_SELECTED clears,
                    // any other state selects.
                    when (adapter.items[position].selectAllState) {
                        MultiSelectAdapter.SelectAllState.ALL_SELECTED -> {
                            adapter.items.forEach { item -> item.isSelected = false }
                            // After the clear, the filter returns the ids of every row except the
                            // select-all row.
                            adapter.onNumbersSelected(
                                adapter.items.filter { it.isSelectAll.not() && it.isSelected.not() }
                                    .map { it.id })
                            adapter.items[position].selectAllState =
                                MultiSelectAdapter.SelectAllState.NONE_SELECTED
                        }
                        else -> {
                            adapter.onItemsSelected.let { onItemsSelected ->
                                adapter.items.forEach { item ->
                                    if (item.isAdded.not()) {
                                        item.isSelected = true
                                    }
                                }
                                onItemsSelected(
                                    adapter.items.filter { it.isSelectAll.not() && it.isSelected }
                                        .map {
                                            ItemAddedAdapter.PhoneNumberUserItem(
                                                it.id,
                                                it.icon,
                                                it.title
                                            )
                                        }
                                )
                                adapter.items[position].selectAllState =
                                    MultiSelectAdapter.SelectAllState.ALL_SELECTED
                            }
                        }
                    }
                    // Every row may have changed, so the whole range is rebound.
                    adapter.notifyItemRangeChanged(0, adapter.items.size)

                }
            }
            3 -> {
                val adapter = target_final as PhoneNumberAdapter
                // A click on the already selected row does nothing.
                if (position != adapter.selectedIndex) {
                    adapter.selectItem(position)
                    adapter.onAvatarSelected(adapter.items[position])
                }
            }

            else -> {
                val adapter = target_final as UserListAdapter
                adapter.onUserClick(adapter.users[position])
            }
        }
    }
}
