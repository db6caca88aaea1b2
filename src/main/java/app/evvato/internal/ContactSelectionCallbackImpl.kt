/*
 * Receives a chosen contact for one list item and forwards it to the fragment's view model, along
 * with the contact's phone number or an empty string when the number is null.
 */
package app.evvato.internal

import com.raltafen.chalkboard.models.ImportedContact
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.evvato.ContactSelectedCallback
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFragment

class ContactSelectionCallbackImpl(
    private val model: ContactListItemModel,
    private val fragment: MultiSelectContactsImportFragment
) : ContactSelectedCallback {
    override fun onContactSelected(contact: ImportedContact) {
        val view = fragment.binding?.lstContacts
        // Posting to the contact list view runs the view-model call later on the UI thread's
        // queue; if the binding or list is null, nothing is posted and the selection is dropped.
        view?.post { fragment.viewModel.selectContact(model, contact.phoneNumber.orEmpty()) }
    }
}
