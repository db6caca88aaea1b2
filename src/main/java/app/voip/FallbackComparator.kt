/*
 * Sorts BusinessPhoneNumber items by a primary comparator. On a tie, it passes each item's title,
 * or its number when the title is null, to the fallback comparator.
 */
package app.voip

import app.business.model.BusinessPhoneNumber
import java.util.Comparator

private class FallbackComparator<T : BusinessPhoneNumber>(
    private val primary: Comparator<T>,
    private val fallback: Comparator<String?>,
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        var c = primary.compare(o1, o2)
        if (c == 0) {
            c = fallback.compare(o1.title ?: o1.number, o2.title ?: o2.number)
        }
        return c
    }
}
