/*
 * Maps raw GraphQL enum strings to working-hours statuses; fromRawValue returns UNKNOWN__ for any
 * string that matches no constant.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class WorkingHoursStatus(override val rawValue: String) : EnumValue {
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): WorkingHoursStatus = WorkingHoursStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
