/*
 * Tests ContactsRepositoryImpl's fetchAll and filterByName against AddressBook, a ContentProvider
 * that Robolectric registers under the contacts authority. Queries on the phone URI return the
 * rows whose contact id equals the first selection argument. Every other query returns three name
 * rows. One contact has no phone flag, one has a number only from a non-Google account type, and
 * one has a Google number plus a number from another account type. Only that last contact, with
 * its Google number, is expected.
 */
package app.repository

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The address book read for the contacts import, through a contacts provider registered with
 * Robolectric: which contacts and numbers are offered.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsRepositoryImplTest {

    /** Name rows and phone rows of three contacts. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            if (uri == Phone.CONTENT_URI) {
                MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER, ContactsContract.RawContacts.ACCOUNT_TYPE)).apply {
                    PHONES.filter { it[0] == args!![0] }.forEach { addRow(it) }
                }
            } else {
                // Each name row carries HAS_PHONE_NUMBER as 1 or 0.
                MatrixCursor(arrayOf(StructuredName.CONTACT_ID, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, StructuredName.DISPLAY_NAME, StructuredName.HAS_PHONE_NUMBER)).apply {
                    addRow(arrayOf("1", "Ann", "Lee", "Ann Lee", 1))
                    // Bob has no phone flag and no phone rows.
                    addRow(arrayOf("2", "Bob", null, "Bob", 0))
                    addRow(arrayOf("3", "Cy", null, "Cy", 1))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Each row holds a contact id, a number and an account type, in the cursor's column
             * order.
             */
            val PHONES = listOf(
                arrayOf("1", "+44 7700 900123", "com.google"),
                arrayOf("1", "+44 7700 900999", "com.whatsapp"),
                arrayOf("3", "+1 555 0100", "com.whatsapp"),
            )
        }
    }

    @Test
    fun offersContactsWithNumbersFromTheirPhoneAccountsOnly() = runBlocking {
        // The provider must be registered before the repository queries through the application's
        // content resolver.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        val repository = ContactsRepositoryImpl(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)

        val contacts = repository.fetchAll()

        // Cy's only number comes from a non-Google account type, so Cy is not offered, and Ann's
        // second number is dropped for the same reason.
        assertEquals(listOf("Ann Lee"), contacts.map { it.contact.displayName })
        assertEquals(listOf("+44 7700 900123"), contacts.single().contact.phoneNumbers)
        // "ann" finds "Ann Lee", so the name match ignores case. "bob" finds nothing because Bob
        // was never offered.
        assertEquals(listOf("Ann Lee"), repository.filterByName("ann").map { it.contact.displayName })
        assertEquals(emptyList<String>(), repository.filterByName("bob").map { it.contact.displayName })
    }
}
