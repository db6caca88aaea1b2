/*
 * Reads one SetWorkingHoursStatusMutation working-hour entry from a response reader, taking each
 * field by its index in WorkingHour.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

object SetWorkingHourMapper : (ResponseReader) -> SetWorkingHoursStatusMutation.WorkingHour
    {
  override operator fun invoke(reader: ResponseReader): SetWorkingHoursStatusMutation.WorkingHour {
    return reader.run {
      // __typename, day, start and end must be present or the !! throws. status and weekDay stay
      // null when absent; otherwise they are converted by fromRawValue and safeValueOf.
      SetWorkingHoursStatusMutation.WorkingHour(
        __typename = reader.readString(SetWorkingHoursStatusMutation.WorkingHour.FIELDS[0])!!,
        day = reader.readString(SetWorkingHoursStatusMutation.WorkingHour.FIELDS[1])!!,
        start = reader.readString(SetWorkingHoursStatusMutation.WorkingHour.FIELDS[2])!!,
        `end` = reader.readString(SetWorkingHoursStatusMutation.WorkingHour.FIELDS[3])!!,
        status = reader.readString(SetWorkingHoursStatusMutation.WorkingHour.FIELDS[4])?.let{ DailyWorkingHoursStatus.fromRawValue(it) },
        weekDay = reader.readString(SetWorkingHoursStatusMutation.WorkingHour.FIELDS[5])?.let{ WeekDay.safeValueOf(it) }
      )
    }
  }
}
