package app.evvato.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionListener
import app.auth2.AuthService
import app.common.Resettable
import app.repository.ContactsRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult
import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * A view model used to manage the state of contacts while displaying
 * a list of contacts from which to select. This view model exposes
 * live data via multiple fields:
 *
 *    * [contacts]: The collection of all the contacts on the local device
 *    * [selectedContacts]: The collection of all the contacts manually selected by the user
 *    * [importResult]: The result of importing the selected contacts
 *
 */
class MultiSelectContactsImportViewModel internal constructor(internal val dataService: AuthService, internal val repository: ContactsRepository, internal val dispatcher: CoroutineDispatcher = Dispatchers.Default) : ViewModel(), Resettable, Serializable, ActionListener {

    val contacts = SingleLiveEvent<List<ContactListItemModel>>()
    val selectedContacts = SingleLiveEvent<List<ContactListItemModel>>()
    val importResult = SingleLiveEvent<MultiSelectContactsImportResult>()
    val error = SingleLiveEvent<Throwable>()
    val importing = SingleLiveEvent<Boolean>()
    /**
     * Held by selectedACustomer around its read-copy-post of selectedContacts.
     */
    internal val selectionMutex = Mutex()

    /**
     * Restores the selection state on a regenerated list of contacts by
     * copying the selection flag and the selected number from each matching
     * entry of [selectedContacts] onto the given [nextContacts].
     */
    fun restoreSelection(nextContacts: List<ContactListItemModel>) {
        // Every entry of nextContacts is compared with every selected entry. When several share an
        // id, the last match wins. If selectedContacts has no value, or an entry has no match,
        // nextContacts entries keep their own flags.
        for (next in nextContacts) {
            selectedContacts.value?.forEach {
                if (it.contact.id == next.contact.id) {
                    next.isSelected = it.isSelected
                    next.selectedNumber = it.selectedNumber
                }
            }
        }
    }

    /**
     * Resetting is a no-op; all LiveData values and the selection survive it.
     */
    override fun reset() = Unit

    // What the import screen calls: loading, filtering, picking and importing the contacts.
    fun loadContacts() = viewModelScope.launch { fetchContacts() }

    fun fetchMatchingContacts(query: String) = viewModelScope.launch { fetchContactsMatching(query) }

    /** Picks [model] with [number] as the number it is imported with. */
    fun selectContact(model: ContactListItemModel, number: String) {
        model.isSelected = true
        model.selectedNumber = number
        selectedACustomer(model)
    }

    fun deselectContact(model: ContactListItemModel) {
        model.isSelected = false
        deselectCustomer(model)
    }

    fun importContacts() = importSelectedContacts()

    /** The empty list's action: shows every contact again. */
    override fun onClick() {
        loadContacts()
    }
}
