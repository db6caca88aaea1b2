/*
 * Reads one SettingsWorkingHoursQuery working-hour entry from a response reader, taking each field
 * by its index in WorkingHour.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

object WorkingHoursFragmentReader : (ResponseReader) -> SettingsWorkingHoursQuery.WorkingHour
    {
  override operator fun invoke(reader: ResponseReader): SettingsWorkingHoursQuery.WorkingHour
      {
    return reader.run {
      // A missing __typename, day, start or end throws at the !!. A missing status or weekDay
      // becomes null; otherwise the string is converted by fromRawValue or safeValueOf.
      SettingsWorkingHoursQuery.WorkingHour(
        __typename = reader.readString(SettingsWorkingHoursQuery.WorkingHour.FIELDS[0])!!,
        day = reader.readString(SettingsWorkingHoursQuery.WorkingHour.FIELDS[1])!!,
        start = reader.readString(SettingsWorkingHoursQuery.WorkingHour.FIELDS[2])!!,
        `end` = reader.readString(SettingsWorkingHoursQuery.WorkingHour.FIELDS[3])!!,
        status = reader.readString(SettingsWorkingHoursQuery.WorkingHour.FIELDS[4])?.let{ DailyWorkingHoursStatus.fromRawValue(it) },
        weekDay = reader.readString(SettingsWorkingHoursQuery.WorkingHour.FIELDS[5])?.let{ WeekDay.safeValueOf(it) }
      )
    }
  }
}
