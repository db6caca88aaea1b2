/*
 * Reads one working-hour entry of the auto-reply settings response, taking six fields by position
 * in FIELDS order; the first four strings are required, so a null one throws at its !! assertion.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

object AutoReplyWorkingHourMapper : Function1<ResponseReader, SettingsAutoReplyQuery.WorkingHour> {
  override operator fun invoke(reader: ResponseReader): SettingsAutoReplyQuery.WorkingHour {
    val fields = SettingsAutoReplyQuery.WorkingHour.FIELDS
    val typename = reader.readString(fields[0])!!
    val id = reader.readString(fields[1])!!
    val startTime = reader.readString(fields[2])!!
    val endTime = reader.readString(fields[3])!!
    // Status and day stay null when the server omits them; a present raw string is converted by
    // the enum's own helper.
    val status = reader.readString(fields[4])?.let { DailyWorkingHoursStatus.fromRawValue(it) }
    val day = reader.readString(fields[5])?.let { WeekDay.safeValueOf(it) }
    return SettingsAutoReplyQuery.WorkingHour(typename, id, startTime, endTime, status, day)
  }
}
