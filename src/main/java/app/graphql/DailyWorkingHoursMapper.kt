/*
 * Turns one response object into a WorkingHour for the day-status mutation by reading six fields
 * by position from that class's FIELDS array.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

object DailyWorkingHoursMapper : Function1<ResponseReader, SetDayWorkingHoursStatusMutation.WorkingHour> {
    override fun invoke(reader: ResponseReader): SetDayWorkingHoursStatusMutation.WorkingHour {
        val fields = SetDayWorkingHoursStatusMutation.WorkingHour.FIELDS
        // The four strings are required and throw on null; status and weekday are optional, so a
        // null string skips conversion and stays null.
        return SetDayWorkingHoursStatusMutation.WorkingHour(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!,
            reader.readString(fields[2])!!,
            reader.readString(fields[3])!!,
            reader.readString(fields[4])?.let { DailyWorkingHoursStatus.fromRawValue(it) },
            reader.readString(fields[5])?.let { WeekDay.safeValueOf(it) }
        )
    }
}
