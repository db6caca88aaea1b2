package listitems

import com.raltafen.chalkboard.models.MessagingList

/**
 * One list row of the phonebook's Lists tab; a row that is not enabled shows faded.
 */
class PhonebookListItem(val list: MessagingList, val enabled: Boolean = true)
