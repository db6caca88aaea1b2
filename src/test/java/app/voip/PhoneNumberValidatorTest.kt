/*
 * Unit tests for PhoneNumberValidator. isValid accepts numbers written with spaces, a plus or
 * brackets, and rejects too few digits, a letter, sixteen digits and empty input. getCountryCode
 * maps a dialling code, with or without its plus, and a region code given as is, to a region.
 */
package app.voip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rule behind blocking a typed number and saving a customer's numbers.
 */
class PhoneNumberValidatorTest {

    @Test
    fun acceptsWrittenNumbersAndRejectsTheRest() {
        val validator = PhoneNumberValidator()
        assertTrue(validator.isValid("+44 7700 900123"))
        assertTrue(validator.isValid("(555) 010-4477"))
        assertFalse(validator.isValid("12345"))
        assertFalse(validator.isValid("+44 7700 90012a"))
        assertFalse(validator.isValid("1234567890123456"))
        assertFalse(validator.isValid(""))
    }

    @Test
    fun diallingCodesGiveTheirRegion() {
        val validator = PhoneNumberValidator()
        assertEquals("US", validator.getCountryCode("+1"))
        assertEquals("GB", validator.getCountryCode("44"))
        assertEquals("GB", validator.getCountryCode("GB"))
    }
}
