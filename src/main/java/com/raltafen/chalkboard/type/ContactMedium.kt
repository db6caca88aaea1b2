package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Contact medium
 */
enum class ContactMedium(override val rawValue: String) : EnumValue {
    /**
     * Email
     */
    EMAIL("EMAIL"),

    /**
     * Phone
     */
    PHONE("PHONE"),

    /**
     * An enum value that cannot be represented in this schema version
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Returns UNKNOWN__ for null or unmatched input. Lowercase "email" also falls through,
         * because matching is exact.
         */
        fun fromRawValue(rawValue: String?): ContactMedium = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
