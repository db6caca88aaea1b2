/*
 * Builds display strings from the parts of a customer's name: a full name for a call record's
 * customer and initials for a customer model.
 */
package phonebook.helpers

import com.raltafen.chalkboard.models.Customer
import conversation.CallActivityFragment
import java.util.Locale

fun CallActivityFragment.Customer.fullNameOf(): String? {
    val g = givenName
    val f = familyName
    // Blank counts as missing: 'Ann' with a blank family name gives 'Ann', and two blank parts
    // give null.
    return if (g.isNullOrBlank().not() && f.isNullOrBlank().not()) {
        "$g $f"
    } else if (g.isNullOrBlank().not()) {
        g
    } else if (f.isNullOrBlank().not()) {
        f
    } else {
        null
    }
}

fun Customer.initialsOf(): String {
    val initial1 = givenName?.nonLetterInitial()
    val initial2 = familyName
    // If neither name yields an initial the result is '#'; otherwise the available initials are
    // uppercased with the root locale and joined.
    if (initial1.isNullOrEmpty() && initial2?.nonLetterInitial().isNullOrEmpty()) {
        return "#"
    }
    val firstInitial = initial1?.uppercase(Locale.ROOT) ?: ""
    val secondInitial = initial2?.nonLetterInitial()?.uppercase(Locale.ROOT) ?: ""
    return "$firstInitial$secondInitial"
}
