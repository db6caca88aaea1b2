package app.phonebook.helpers

/**
 * Whether typed text can be dialled or messaged as a phone number: an optional leading +, then
 * digits (spaces, dashes, dots and brackets may separate them), at least three of them.
 */
fun isDialable(text: String): Boolean =
    text.matches(Regex("\\+?[0-9 ().-]+")) && text.count { it.isDigit() } >= 3
