/*
 * Orders items only by whether the title starts with an emoji. Titles without a leading emoji come
 * first, and any two items in the same group tie.
 */
package app.voip

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import phonebook.helpers.startsWithEmoji

class SelectionNameComparator : Comparator<MultiSelectAdapter.MultiSelectItem> {
    override fun compare(p1: MultiSelectAdapter.MultiSelectItem, p2: MultiSelectAdapter.MultiSelectItem): Int =
            compareValues(p1.title.startsWithEmoji(), p2.title.startsWithEmoji())
}
