/*
 * Reads the device's contacts through a ContentResolver and keeps them as ContactListItemModel
 * entries in an in-memory cache. fetchAll walks structured-name rows sorted by display name and
 * runs a second query per contact for its phone numbers. It drops contacts that lack a usable id,
 * name or number, then replaces the cache with the rest. filterByName never queries the provider
 * and only searches that cache, so it finds nothing before fetchAll has run or after invalidate.
 */
package app.repository

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import androidx.core.database.getStringOrNull
import app.business.model.ContactModel
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsRepositoryImpl(private val contentResolver: ContentResolver):
    ContactsRepository {
    /**
     * Both suspend methods switch to this dispatcher, so the provider queries and the filtering
     * run off the caller's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Shared by fetchAll, filterByName and invalidate, and every access locks on this list itself.
     */
    private val cachedContacts: MutableList<ContactListItemModel> = mutableListOf<ContactListItemModel>()

    override suspend fun fetchAll() =
        withContext(dispatcher) {
            val contacts = mutableListOf<ContactModel>()
            val uri = ContactsContract.Data.CONTENT_URI
            // Restricts the Data table to structured-name rows, so each row carries one contact's
            // name parts and its CONTACT_ID.
            val selection = ContactsContract.Data.MIMETYPE + " = ?"
            val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            val sortOrder = ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME
            val cursor: Cursor? = contentResolver.query(uri, null, selection, selectionArgs, sortOrder)

            while (cursor?.moveToNext() == true) {
                val contactId: String? = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID))
                var firstName: String? = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                var lastName: String? = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                var displayName: String? = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))

                // Falls back to the primary display name when the plain display-name column is
                // null.
                if (displayName == null) {
                    displayName = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME_PRIMARY))
                }

                // A contact can have several name rows, so only the first row per id is used. For
                // example, a second row for an id already in contacts is skipped before any phone
                // query runs. Rows with a blank id or blank name are dropped here too.
                if (contacts.any { it.id == contactId } || contactId.isNullOrBlank() || displayName.isNullOrBlank()) continue

                val phoneNumbers = mutableListOf<String>()
                // getColumnIndex returns -1 when the column is absent, so the phone lookup runs
                // only if the column exists and holds a positive flag.
                val hasPhoneNumberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.HAS_PHONE_NUMBER)

                if (hasPhoneNumberColumn >= 0 && cursor.getInt(hasPhoneNumberColumn) > 0) {
                    val phoneCursor: Cursor? = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId), null
                    )

                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            val number = phoneCursor.getStringOrNull(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            val accountType: String? = phoneCursor.getStringOrNull(
                                phoneCursor.getColumnIndex(
                                    ContactsContract.RawContacts.ACCOUNT_TYPE
                                )
                            )

                            // Only keep numbers from Google accounts and the local phone account
                            if (accountType != null) {
                                // A null account type skips this check, so numbers with no account
                                // type are kept.
                                if (!accountType.contains("com.google") &&
                                    !accountType.contains("com.android.localphone")) continue
                            }
                            if(number != null) {
                                phoneNumbers.add(number)
                            }
                        }
                    }
                    phoneCursor?.close()
                }

                // Contacts left with no number after filtering never reach the cache.
                if (phoneNumbers.isEmpty()) continue

                val contactModel = ContactModel(contactId, displayName, firstName, lastName, phoneNumbers, emptyList())
                contacts.add(contactModel)
            }
            // The cache is replaced under the lock, so filterByName sees either the old list or
            // the new one and never a half-built one. An empty result leaves the cache cleared.
            synchronized(cachedContacts) {
                cachedContacts.clear()
                if (contacts.size > 0) {
                    cachedContacts.addAll(contacts.map { ContactListItemModel(it) })
                }
            }
            cursor?.close()
            // Returns a copy of the cache, so a later fetchAll does not change a list a caller
            // already holds.
            return@withContext synchronized(cachedContacts) { cachedContacts.toMutableList() }
        }


    /**
     * After this call, filterByName returns an empty list until fetchAll fills the cache again.
     */
    override fun invalidate() {
        synchronized(cachedContacts) { cachedContacts.clear() }
    }

    override suspend fun filterByName(name: String): List<ContactListItemModel> =
        withContext(dispatcher) {
            // An empty query returns a copy of the whole cache.
            if (name.isEmpty()) return@withContext synchronized(cachedContacts) { cachedContacts.toList() }

            // Case-insensitive substring match in the default locale. For example, "an" matches
            // "Joanna", because both sides are lowercased before contains.
            return@withContext synchronized(cachedContacts) { cachedContacts.filter { item -> item.contact.displayName.lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault())) } }
        }
}
