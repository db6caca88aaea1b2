/*
 * Apollo enum for an account deletion status, with UNKNOWN__ catching any server value outside
 * this set.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class AccountDeletionStatus(override val rawValue: String) : EnumValue {
    FAILED("FAILED"),

    PROCESSING("PROCESSING"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}
