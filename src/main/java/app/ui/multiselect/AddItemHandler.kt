/*
 * Appends one picked item to the fragment's added-items list. If that list is empty, it first puts
 * a leading item at the top. Because the handler is a function object taking one item, the
 * fragment can pass it wherever such a callback is expected. After the change it widens the bottom
 * margin and refreshes the continue button.
 */
package app.ui.multiselect

import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter

class AddItemHandler(
    private val fragment: BaseMultiSelectFragment<*>,
) : (ItemAddedAdapter.PhoneNumberUserItem) -> Unit {
    override fun invoke(phoneNumberUserItem: ItemAddedAdapter.PhoneNumberUserItem) {
        fragment.apply {
            // Fails when the binding is missing or of another type
            contentBinding as MultiSelectBinding
            setItemsBottomMargin(true)
            val itemAddedAdapter = getItemAddedAdapter()
            // With nothing added yet, a leading item built from defaultKey and label goes in at
            // index 0, so any non-empty list starts with it; a null label gives an empty name.
            if (itemAddedAdapter.items.isEmpty()) {
                itemAddedAdapter.items.add(
                    0,
                    ItemAddedAdapter.PhoneNumberUserItem(
                        id = itemAddedAdapter.defaultKey,
                        name = itemAddedAdapter.label ?: "",
                        icon = null,
                    ),
                )
                itemAddedAdapter.notifyItemInserted(0)
            }
            itemAddedAdapter.items.add(phoneNumberUserItem)
            // After the add, the new item sits at lastIndex, e.g. index 1 when the leading item
            // was inserted just before it.
            itemAddedAdapter.notifyItemInserted(itemAddedAdapter.items.lastIndex)
            updateContinueButton()
        }
    }
}
