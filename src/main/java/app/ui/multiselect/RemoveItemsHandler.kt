/*
 * Removes every added item whose id appears in the given list. If the leading item is then the
 * only row left, it is dropped too, and the margin and continue button are refreshed.
 */
package app.ui.multiselect

import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding

class RemoveItemsHandler(
    private val fragment: BaseMultiSelectFragment<*>,
) : (List<String>) -> Unit {
    override fun invoke(deselectedItemIds: List<String>) {
        fragment.apply {
            val itemAddedAdapter = getItemAddedAdapter()
            val itemsToRemove =
                with(itemAddedAdapter) {
                    // Collects the positions of matching rows in ascending order; ids not in the
                    // list match nothing, and an empty id list removes nothing.
                    items.mapIndexedNotNull { index, item ->
                        val deselectedItem = deselectedItemIds.any { it == item.id }
                        if (deselectedItem) {
                            index
                        } else {
                            null
                        }
                    }
                }

            itemAddedAdapter.apply {
                // Removing from the highest index down keeps lower indices valid; e.g. [1, 3] on
                // [lead, a, b, c] removes c and then a, leaving [lead, b], whereas removing a
                // first would shift c to index 2.
                itemsToRemove.sortedDescending().forEach {
                    items.removeAt(it)
                    notifyItemRemoved(it)
                }
                when (items.size) {
                    1 -> {
                        items.removeAt(0)
                        notifyItemRemoved(0)
                    }
                }
                // Surviving rows may have moved, so every remaining position is rebound.
                notifyItemRangeChanged(0, items.size)
            }
            // Fails when the binding is missing or of another type
            contentBinding as MultiSelectBinding
            setItemsBottomMargin(getItemAddedAdapter().items.isNotEmpty())
            updateContinueButton()
        }
    }
}
