/*
 * Gives the reason behind a provisioning status as raw strings: PASSED_CHECKS, or one of three
 * blocking causes.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ProvisionPhoneNumberStatusReason(
    override val rawValue: String
) : EnumValue {
    PASSED_CHECKS("PASSED_CHECKS"),
    REACHED_PHONE_NUMBER_LIMIT("REACHED_PHONE_NUMBER_LIMIT"),
    SUBSCRIPTION_NOT_ACTIVE("SUBSCRIPTION_NOT_ACTIVE"),
    BILLING_METHOD_NOT_SUPPORTED("BILLING_METHOD_NOT_SUPPORTED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Returns the first constant whose rawValue equals the input exactly, so "PASSED_CHECKS"
         * gives PASSED_CHECKS and any other spelling gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProvisionPhoneNumberStatusReason =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
