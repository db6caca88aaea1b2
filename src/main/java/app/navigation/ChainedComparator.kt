/*
 * Orders phone-number rows by a primary row comparator and, only when that returns 0, by a
 * secondary comparator applied to the two titles.
 */
package app.navigation

import app.business.model.PhoneNumberRowItem
import java.util.Comparator

class ChainedComparator<T>(
    private val primary: Comparator<PhoneNumberRowItem>,
    private val secondary: Comparator<String>
) :
    Comparator<PhoneNumberRowItem> {

    override fun compare(o1: PhoneNumberRowItem, o2: PhoneNumberRowItem): Int {
        val value = primary.compare(o1, o2)
        if (value == 0) {
            return secondary.compare(o1.title, o2.title)
        } else {
            return value
        }
    }
}
