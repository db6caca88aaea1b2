/*
 * Orders multi-select items by title in String's case-sensitive natural order, through
 * compareValues, which also places null before any value.
 */
package app.ui.multiselect

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

class ItemNumberComparator<T> : Comparator<MultiSelectAdapter.MultiSelectItem> {
    override fun compare(o1: MultiSelectAdapter.MultiSelectItem, o2: MultiSelectAdapter.MultiSelectItem): Int {
        return compareValues(o1.title, o2.title)
    }
}
