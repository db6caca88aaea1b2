/*
 * Removes one contact from the view model's selection while holding the selection mutex, so
 * concurrent selection changes don't interleave.
 */
package app.evvato.internal

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal fun MultiSelectContactsImportViewModel.deselectCustomer(model: ContactListItemModel) = viewModelScope.launch {
    selectionMutex.withLock {
        // Entries match by display name, so every selected entry that shares the model's display
        // name is removed; a null selection stays null.
        selectedContacts.value?.let { current ->
            selectedContacts.value = current.filter { it.contact.displayName != model.contact.displayName }
        }
    }
}
