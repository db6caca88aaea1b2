package app.support

/** The two texts joined ("A".merge("B") is "AB"): how the attachment grid builds a contact's initials. */
fun String.merge(other: String): String = this + other
