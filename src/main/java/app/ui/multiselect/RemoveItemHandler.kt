/*
 * Removes one item, found by id, from the added-items list. If only one row is left afterwards,
 * that row goes too, and then the margin and continue button are refreshed.
 */
package app.ui.multiselect

import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding

class RemoveItemHandler(
    private val fragment: BaseMultiSelectFragment<*>,
) : (String) -> Unit {

    override fun invoke(deselectedItemId: String) {
        fragment.apply {
            val itemAddedAdapter = getItemAddedAdapter()
            // indexOfFirst gives the first row with that id; the removal below expects the id to
            // be present.
            val itemToChangePos = with(itemAddedAdapter) {
                items.indexOfFirst {
                    it.id == deselectedItemId
                }
            }

            itemAddedAdapter.apply {
                items.removeAt(itemToChangePos)
                notifyItemRemoved(itemToChangePos)
                // Every row after the removed one moves up by one, so the range from that position
                // is rebound.
                notifyItemRangeChanged(itemToChangePos, items.size)

                when (items.size) {
                    // The only row that can be left alone is the leading item the add handlers
                    // insert, so it is dropped and the list ends empty; e.g. [lead, a] minus a
                    // gives [lead], then [].
                    1 -> {
                        items.removeAt(0)
                        notifyItemRemoved(0)
                    }
                }
            }
            // Fails when the binding is missing or of another type
            contentBinding as MultiSelectBinding
            setItemsBottomMargin(getItemAddedAdapter().items.isNotEmpty())
            updateContinueButton()
        }
    }
}
