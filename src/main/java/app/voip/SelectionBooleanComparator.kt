/*
 * Orders items by the delegate first. On a tie, titles starting with punctuation sort after the
 * others, because compareValues puts false before true.
 */
package app.voip

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import phonebook.helpers.startsWithPunctuation

class SelectionBooleanComparator (val delegate : Comparator<MultiSelectAdapter.MultiSelectItem>): Comparator<MultiSelectAdapter.MultiSelectItem> {
    override fun compare(p1: MultiSelectAdapter.MultiSelectItem, p2: MultiSelectAdapter.MultiSelectItem): Int
            = delegate.compare(p1,p2).let { if (it == 0) compareValues(p1.title.startsWithPunctuation(), p2.title.startsWithPunctuation()) else it }
}
