/*
 * Apollo enum of contact-update failure reasons; UNKNOWN is a real server value, separate from the
 * UNKNOWN__ fallback.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class CustomerContactUpdateFailureType(override val rawValue: String) : EnumValue {
    BAD_USER_INPUT("BAD_USER_INPUT"),

    CONTACT_ALREADY_EXISTS("CONTACT_ALREADY_EXISTS"),

    UNKNOWN("UNKNOWN"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}
