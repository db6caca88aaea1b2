package app.navigation

import app.business.model.PhoneNumberRowItem
import java.util.Comparator

class DigitFirstComparator<T>(private val delegate: Comparator<PhoneNumberRowItem>) :
    Comparator<PhoneNumberRowItem> {

    override fun compare(o1: PhoneNumberRowItem, o2: PhoneNumberRowItem): Int {
        val initialCompare = delegate.compare(o1, o2)
        return if (initialCompare == 0) {
            // An empty title counts as not digit-led. On a delegate tie,
            // digit-led titles sort after the others.
            val firstName: Boolean = o1.title.firstOrNull()?.let { Character.isDigit(it) } ?: false
            val secondName: Boolean = o2.title.firstOrNull()?.let { Character.isDigit(it) } ?: false

            return compareValues(firstName, secondName)
        } else {
            initialCompare
        }
    }
}
