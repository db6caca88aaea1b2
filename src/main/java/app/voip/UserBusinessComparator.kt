/*
 * Orders items by primaryComparator and, on a tie, by a display name compared with
 * secondaryComparator. The name is the email for PENDING users and the full name otherwise, with a
 * null full name treated as empty.
 */
package app.voip

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus

class UserBusinessComparator<T>(
    private val primaryComparator: Comparator<T>,
    private val secondaryComparator: Comparator<String>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        var result = primaryComparator.compare(o1, o2)

        if (result == 0) {
            // On a tie, T must be UserInBusiness, or this cast throws ClassCastException.
            val name1 = (o1 as UserInBusiness).run {
                if (status == UserStatus.PENDING) {
                    email
                } else {
                    fullName.orEmpty()
                }
            }
            val name2 = (o2 as UserInBusiness).run {
                if (status == UserStatus.PENDING) {
                    email
                } else {
                    fullName.orEmpty()
                }
            }

            result = secondaryComparator.compare(name1, name2)
        }

        return result
    }
}
