package app.navigation

import app.business.model.PhoneNumberRowItem
import phonebook.helpers.startsWithEmoji
import java.util.Comparator

class NameComparator<T> : Comparator<PhoneNumberRowItem> {
    override fun compare(o1: PhoneNumberRowItem, o2: PhoneNumberRowItem): Int {
        val firstName: Boolean = startsWithEmoji(o1.title)
        val secondName: Boolean = startsWithEmoji(o2.title)

        // false sorts before true, so titles not starting with an emoji come first.
        return compareValues(
            firstName,
            secondName
        )
    }
}
