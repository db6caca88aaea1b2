/*
 * Maps one settings response object into SettingsWorkingHoursQuery.Settings, reading each value by
 * its position in Settings.FIELDS. The two status strings become enum values, and workingHours is
 * read as a list with NestedListMapper. Every value except the workingHours list must be present,
 * or a `!!` throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

/** Mapper for [SettingsWorkingHoursQuery]. */
val OutOfHoursConfigMapper: ResponseReader.() -> SettingsWorkingHoursQuery.Settings = {
    val field = SettingsWorkingHoursQuery.Settings.FIELDS[0]
    SettingsWorkingHoursQuery.Settings(__typename = readString(field)!!,
        outOfHoursAutoReplyStatus = readString(SettingsWorkingHoursQuery.Settings.FIELDS[1])?.let {
            // The conversion runs only on a non-null string, so a missing status skips it and then
            // fails at the `!!`.
            OutOfHoursAutoReplyStatus.fromRawValue(it)
        }!!,
        outOfHoursAutoReplyMessage = readString(SettingsWorkingHoursQuery.Settings.FIELDS[2])!!,
        outOfHoursVoicemailStatus = readString(SettingsWorkingHoursQuery.Settings.FIELDS[3])?.let {
            // This status goes through safeValueOf, not fromRawValue, so the two enums are
            // converted by different methods.
            OutOfHoursVoicemailGreetingStatus.safeValueOf(it)
        }!!,
        outOfHoursVoicemailGreetingName = readString(SettingsWorkingHoursQuery.Settings.FIELDS[4])!!,
        workingHours = readList(SettingsWorkingHoursQuery.Settings.FIELDS[5],
            NestedListMapper)?.map { it!! }
    )
}
