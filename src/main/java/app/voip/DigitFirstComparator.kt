/*
 * Breaks ties of a primary comparator by whether the display name starts with a digit, using the
 * email for pending users and the full name otherwise. Because false sorts before true, "Anna"
 * comes before "9 Lane" when the primary ranks them equal.
 */
package app.voip

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus
import java.util.Comparator

internal class DigitFirstComparator<T : UserInBusiness>(private val primary: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val primCompare = primary.compare(a, b)
        return if (primCompare == 0) {
            val name1 = if (a.status == UserStatus.PENDING) a.email else a.fullName
            val name2 = if (b.status == UserStatus.PENDING) b.email else b.fullName
            // An empty name counts as not digit-led; a null name gives null, which sorts first.
            val digit1 = name1?.let { it.firstOrNull()?.isDigit() ?: false }
            val digit2 = name2?.let { it.firstOrNull()?.isDigit() ?: false }
            compareValues(digit1, digit2)
        } else {
            primCompare
        }
    }
}
