/*
 * Orders multi-select items by title using compareValues, so titles sort in case-sensitive natural
 * order and a null comes first.
 */
package app.ui.multiselect

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

class ItemNumberComparatorAlt<T> : Comparator<MultiSelectAdapter.MultiSelectItem> {
    override fun compare(o1: MultiSelectAdapter.MultiSelectItem, o2: MultiSelectAdapter.MultiSelectItem): Int {
        return compareValues(o1.title, o2.title)
    }
}
