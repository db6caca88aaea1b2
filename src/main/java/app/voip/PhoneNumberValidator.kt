package app.voip

/**
 * Checks typed phone numbers before they are sent, and tells the region of a dialling code.
 */
class PhoneNumberValidator {

    /**
     * A number of 7 to 15 digits, optionally led by "+", with spaces, dashes, dots or brackets
     * between the digits.
     */
    fun isValid(phoneNumber: String?): Boolean {
        val number = phoneNumber?.trim() ?: return false
        if (!FORMAT.matches(number)) return false
        return number.count { it.isDigit() } in 7..15
    }

    /**
     * "US" for the dialling code 1, "GB" for 44 (with or without "+"), else the code itself.
     */
    fun getCountryCode(countryCode: String?): String? =
        when (countryCode?.trim()?.removePrefix("+")) {
            "1" -> "US"
            "44" -> "GB"
            else -> countryCode
        }

    private companion object {
        val FORMAT = Regex("^\\+?[0-9(][0-9 ().-]*[0-9]$")
    }
}
