/*
 * Orders phone-number rows only by whether their titles startsWithEmoji. compareValues places
 * false first, so emoji-led titles sort after the rest, and any two titles of the same kind tie.
 */
package app.navigation

import app.business.model.PhoneNumberRowItem
import phonebook.helpers.startsWithEmoji
import java.util.Comparator

class NameComparator<T> : Comparator<PhoneNumberRowItem> {
    override fun compare(o1: PhoneNumberRowItem, o2: PhoneNumberRowItem): Int {
        val firstName: Boolean = o1.title.startsWithEmoji()
        val secondName: Boolean = o2.title.startsWithEmoji()

        return compareValues(
            firstName,
            secondName
        )
    }
}
