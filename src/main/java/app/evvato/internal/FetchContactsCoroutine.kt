/*
 * Loads all contacts from the repository, reapplies the current selection to them, then publishes
 * them, with the tracker held throughout.
 */
package app.evvato.internal

import inflight.InFlightTracker

internal suspend fun MultiSelectContactsImportViewModel.fetchContacts() {
    InFlightTracker.acquire()
    try {
        val loadedContacts = repository.fetchAll()
        restoreSelection(loadedContacts)
        contacts.value = loadedContacts
    } finally {
        // Releasing in finally keeps acquire and release balanced even when the fetch throws.
        InFlightTracker.release()
    }
}
