/*
 * Declares suspend loading of contact list items, all or by name, plus invalidation.
 */
package app.repository

import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel

interface ContactsRepository : Invalidatable {
    suspend fun fetchAll(): List<ContactListItemModel>
    suspend fun filterByName(name: String): List<ContactListItemModel>
}
