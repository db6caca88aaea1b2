/*
 * Apollo enum for the working-hours auto-reply status, with UNKNOWN__ for server values not listed
 * here.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class AutoReplyWorkingHoursStatus(override val rawValue: String) : EnumValue {
    ENABLED("ENABLED"),

    DISABLED("DISABLED"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}
