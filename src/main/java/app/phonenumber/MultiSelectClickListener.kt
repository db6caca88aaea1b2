/*
 * Click handler for one row of a multi-select user list: it toggles the row's selected flag, swaps
 * its checkbox image and reports the change back to the adapter.
 */
package app.phonenumber

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import databinding.ItemMultiSelectUserBinding

class MultiSelectClickListener(private val adapter: MultiSelectAdapter, private val position: Int, private val holder: ItemMultiSelectUserBinding): View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks do nothing when the adapter is not selectable or the row is already added.
        if (adapter.selectable && !adapter.searchedItems[position].isAdded) {
            if (adapter.searchedItems[position].isSelected) {
                holder.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
                adapter.searchedItems[position].isSelected = false
                // Deselecting passes only the id to onQueryChanged, while selecting builds a
                // PhoneNumberUserItem for onItemToggled.
                adapter.onQueryChanged(adapter.searchedItems[position].id)
            } else {
                holder.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_checked)
                adapter.searchedItems[position].isSelected = true
                adapter.onItemToggled(ItemAddedAdapter.PhoneNumberUserItem(adapter.searchedItems[position].id, adapter.searchedItems[position].icon, adapter.searchedItems[position].title))
            }
            adapter.updateSelectAllState()
        }
    }
}
