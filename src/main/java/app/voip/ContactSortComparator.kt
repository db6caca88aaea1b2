/*
 * Orders UserInBusiness items only by whether the display name starts with an emoji, using the
 * email for pending users and the full name otherwise. Null names come first, then names without
 * an emoji, then emoji-led ones.
 */
package app.voip

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus
import java.util.Comparator
import phonebook.helpers.startsWithEmoji

internal class ContactSortComparator<T : UserInBusiness> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val name1 = if (o1.status == UserStatus.PENDING) o1.email else o1.fullName
        val name2 = if (o2.status == UserStatus.PENDING) o2.email else o2.fullName
        val emojiStarted1 = name1?.startsWithEmoji()
        val emojiStarted2 = name2?.startsWithEmoji()
        return compareValues(emojiStarted1, emojiStarted2)
    }
}
