package listeners

import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import selection.SelectionListener

/** The contacts import screen, told of the contact row the user tapped. */
interface ContactSelectionListener : SelectionListener<ContactListItemModel> {
    fun onContactClicked(contact: Any)

    override fun onItemClick(item: ContactListItemModel) = onContactClicked(item)
}
