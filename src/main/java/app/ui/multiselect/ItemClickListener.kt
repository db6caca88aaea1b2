package app.ui.multiselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.UserListAdapter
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

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target_final is not the adapter kind that
                // type names.
                val adapter = target_final as DrawerOptionAdapter
                // position is fixed when the listener is built but items is read at click time, so
                // the index must still be valid then.
                adapter.onItemClick(adapter.items[position])
            }
            2 -> {
                val adapter = target_final as MultiSelectAdapter
                if (adapter.selectable) {
                    // The clicked row is the select-all row; its state toggles between
                    // ALL_SELECTED and NONE_SELECTED.
                    when (adapter.items[position].selectAllState) {
                        MultiSelectAdapter.SelectAllState.ALL_SELECTED -> {
                            // After every item is deselected, onNumbersSelected receives the ids
                            // of all non-select-all items.
                            adapter.items.forEach { item -> item.isSelected = false }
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
                    // Every row is refreshed because a select-all click can change any of them.
                    adapter.notifyItemRangeChanged(0, adapter.items.size)

                }
            }
            else -> {
                // Any type other than 0 to 3 is treated as the user list.
                val adapter = target_final as UserListAdapter
                adapter.onUserClick(adapter.users[position])
            }
        }
    }
}
