package app.evvato.internal

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

/**
 * Launches an asynchronous job to add a [ContactListItemModel] to
 * the collection of selected contacts in the view model. The collection
 * of selected contacts is managed in [MultiSelectContactsImportViewModel.selectedContacts]
 * and is only modified while holding [MultiSelectContactsImportViewModel.selectionMutex].
 */
fun MultiSelectContactsImportViewModel.selectedACustomer(model: ContactListItemModel) = runBlocking {
    viewModelScope.launch {
        selectionMutex.withLock {
            // Copies the list instead of mutating it, so observers receive a new list. A missing
            // value starts empty, and duplicates are not checked.
            val selected = selectedContacts.value?.toMutableList() ?: ArrayList<ContactListItemModel>()
            selected.add(model)
            selectedContacts.value = selected
        }
    }
}
