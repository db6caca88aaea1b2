package app.navigation

import app.business.model.PhoneNumberRowItem
import java.util.Comparator

class DigitFirstComparator<T>(private val delegate: Comparator<PhoneNumberRowItem>) :
    Comparator<PhoneNumberRowItem> {

    override fun compare(o1: PhoneNumberRowItem, o2: PhoneNumberRowItem): Int {
        val initialCompare = delegate.compare(o1, o2)
        return if (initialCompare == 0) {
            // first() throws NoSuchElementException on an empty title. On a delegate tie,
            // digit-led titles sort after the others.
            val firstName: Boolean = Character.isDigit(o1.title.first())
            val secondName: Boolean = Character.isDigit(o2.title.first())

            return compareValues(firstName, secondName)
        } else {
            initialCompare
        }
    }
}
