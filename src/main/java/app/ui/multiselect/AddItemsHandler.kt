/*
 * Adds a batch of picked items to the added-items list, with the same leading-item and margin
 * handling as the single-item case. After merging, it drops entries whose id is already listed and
 * redraws the whole list.
 */
package app.ui.multiselect

import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter

class AddItemsHandler(
    private val fragment: BaseMultiSelectFragment<*>,
) : (List<ItemAddedAdapter.PhoneNumberUserItem>) -> Unit {
    override fun invoke(phoneNumberUserItems: List<ItemAddedAdapter.PhoneNumberUserItem>) {
        fragment.apply {
            // Fails when the binding is missing or of another type
            contentBinding as MultiSelectBinding
            setItemsBottomMargin(true)
            val itemAddedAdapter = getItemAddedAdapter()
            if (itemAddedAdapter.items.isEmpty()) {
                itemAddedAdapter.items.add(
                    0,
                    ItemAddedAdapter.PhoneNumberUserItem(
                        id = itemAddedAdapter.defaultKey,
                        name = itemAddedAdapter.label ?: "",
                        icon = null,
                    ),
                )
            }
            itemAddedAdapter.items.addAll(phoneNumberUserItems)
            // distinctBy keeps the first item seen for each id, so earlier entries keep their
            // places; e.g. [lead, a, b] plus [b, c] becomes [lead, a, b, c], held in a new
            // ArrayList.
            itemAddedAdapter.items = itemAddedAdapter.items.distinctBy { it.id }.toCollection(ArrayList())
            // De-duplication can move rows in any way, so the whole list is rebound; this also
            // covers the leading item, which had no insert notification of its own here.
            itemAddedAdapter.notifyDataSetChanged()
            updateContinueButton()
        }
    }
}
