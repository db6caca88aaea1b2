package listitems

import com.raltafen.chalkboard.models.MessagingList

/**
 * One list row of the phonebook's Lists tab; a row that is not enabled shows faded, showCount shows
 * the customer count and showSecondary the row's secondary (message the list) button.
 */
class PhonebookListItem(
    val list: MessagingList,
    val enabled: Boolean = true,
    val showCount: Boolean = true,
    val showSecondary: Boolean = true,
)
