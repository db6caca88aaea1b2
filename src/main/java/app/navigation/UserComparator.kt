/*
 * Asks the view model to update the status, passing its current user's status, or null when there
 * is no current user.
 */
package app.navigation

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus

/**
 * Orders users through the wrapped string comparator. The key is the email for PENDING users, and
 * otherwise fullName, or "" when it is null. Both arguments must be UserInBusiness or the cast
 * throws.
 */
class UserComparator<T>(private val inner: Comparator<String?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val e1 = (o1 as UserInBusiness).run {
            if (status == UserStatus.PENDING) email else fullName ?: ""
        }
        val e2 = (o2 as UserInBusiness).run {
            if (status == UserStatus.PENDING) email else fullName ?: ""
        }
        return inner.compare(e1,e2)
    }
}
