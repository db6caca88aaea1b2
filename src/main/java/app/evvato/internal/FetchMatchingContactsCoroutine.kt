/*
 * Filters contacts by name, reapplies the selection and publishes the result; a null query is sent
 * as an empty string.
 */
package app.evvato.internal

internal suspend fun MultiSelectContactsImportViewModel.fetchContactsMatching(query: String?) {
    val filteredContacts = repository.filterByName(query ?: "")
    restoreSelection(filteredContacts)
    contacts.value = filteredContacts
}
