/*
 * Apollo enum of the reasons a customer import can fail, from duplicates and bad input to
 * main-phone and contact-count problems, with UNKNOWN__ for values not listed.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class CustomerImportFailureType(override val rawValue: String) : EnumValue {
    CUSTOMER_ALREADY_EXISTS("CUSTOMER_ALREADY_EXISTS"),

    BAD_USER_INPUT("BAD_USER_INPUT"),

    MISSING_MAIN_PHONE("MISSING_MAIN_PHONE"),

    MULTIPLE_MAIN_PHONE("MULTIPLE_MAIN_PHONE"),

    TOO_MANY_CONTACTS("TOO_MANY_CONTACTS"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}
