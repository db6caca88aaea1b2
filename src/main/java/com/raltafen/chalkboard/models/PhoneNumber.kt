/*
 * Serializable number: E.164 form required; country code and display text nullable.
 */
package com.raltafen.chalkboard.models

import java.io.Serializable

data class PhoneNumber(
    val countryCode: String?,
    val phoneNumberE164: String,
    val phoneNumberDisplay: String?
) : Serializable
