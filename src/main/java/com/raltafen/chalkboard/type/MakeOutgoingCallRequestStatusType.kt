package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Only ACCEPTED reports success. The other three declared values describe why a call request was
 * refused or failed.
 */
enum class MakeOutgoingCallRequestStatusType(override val rawValue: String) : EnumValue {
    /**
     * Call has been accepted
     */
    ACCEPTED("ACCEPTED"),

    /**
     * Call cannot be placed because of invalid request parameters
     */
    BAD_USER_INPUT("BAD_USER_INPUT"),

    /**
     * Call is forbidden
     */
    FORBIDDEN("FORBIDDEN"),

    /**
     * Call request failed
     */
    FAILED("FAILED"),

    /**
     * An enum value that cannot be represented in this schema version
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        fun safeValueOf(rawValue: String): MakeOutgoingCallRequestStatusType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
