/*
 * Orders phone-number rows with a delegate comparator and breaks its ties by whether each title
 * startsWithPunctuation.
 */
package app.navigation

import app.business.model.PhoneNumberRowItem
import phonebook.helpers.startsWithPunctuation
import java.util.Comparator

class BooleanFirstComparator<T> (private val delegate: Comparator<PhoneNumberRowItem>) :
    Comparator<PhoneNumberRowItem> {

    override fun compare(o1: PhoneNumberRowItem, o2: PhoneNumberRowItem): Int {
        val initialCompare = delegate.compare(o1, o2)
        return if (initialCompare == 0) {
            val firstName: Boolean = o1.title.startsWithPunctuation()
            val secondName: Boolean = o2.title.startsWithPunctuation()

            // compareValues puts false before true, so on a tie punctuation-led titles come after
            // the rest.
            return compareValues(firstName, secondName)
        } else {
            initialCompare
        }
    }
}
