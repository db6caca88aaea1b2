/*
 * Clears the selection flag of one item, found by id, in the selectable list. It redraws that row
 * if it is among the searched items, then updates the select-all state, bottom margin and continue
 * button.
 */
package app.ui.multiselect

import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding

class DeselectItemHandler(
    private val fragment: BaseMultiSelectFragment<*>,
) : (String) -> Unit {
    override fun invoke(deselectedItemId: String) {
        fragment.apply {
            getMultiSelectAdapter().apply {
                items.find {
                    it.id == deselectedItemId
                }?.isSelected = false

                // The row position comes from searchedItems, not items; when no searched item has
                // the id, find yields null, the index is -1 and no row is redrawn.
                val itemToChangePos = searchedItems.indexOf(searchedItems.find { it.id == deselectedItemId })

                updateSelectAllState()

                if (itemToChangePos != -1) {
                    notifyItemChanged(itemToChangePos)
                }
                // Fails when the binding is missing or of another type
                fragment.contentBinding as MultiSelectBinding
                // The margin stays widened only while the added list still holds entries.
                setItemsBottomMargin(getItemAddedAdapter().items.isNotEmpty())
                updateContinueButton()
            }
        }
    }
}
