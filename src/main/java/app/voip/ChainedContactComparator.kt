/*
 * Orders UserInBusiness items by a primary comparator. On ties, it compares whether the display
 * name starts with punctuation, using the email for pending users and the full name otherwise.
 * Null names come first, then false, then true.
 */
package app.voip

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus
import java.util.Comparator
import phonebook.helpers.startsWithPunctuation

internal class ChainedContactComparator<T : UserInBusiness>(private val primary: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val primCompare = primary.compare(a, b)
        return if (primCompare == 0) {
            val name1 = if (a.status == UserStatus.PENDING) a.email else a.fullName
            val name2 = if (b.status == UserStatus.PENDING) b.email else b.fullName
            val for1 = name1?.startsWithPunctuation()
            val for2 = name2?.startsWithPunctuation()
            compareValues(for1, for2)
        } else {
            primCompare
        }
    }
}
