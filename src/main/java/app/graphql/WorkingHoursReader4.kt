package app.graphql

import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

object WorkingHoursReader4 : Function1<v8.j_2, WorkingHoursQuery.WorkingHour> {
  override operator fun invoke(reader: v8.j_2): WorkingHoursQuery.WorkingHour {
    val fields = WorkingHoursQuery.WorkingHour.FIELDS
    // The first four fields are required and throw on null via !!.
    val typename = reader.c(fields[0])!!
    val id = reader.c(fields[1])!!
    val startTime = reader.c(fields[2])!!
    val endTime = reader.c(fields[3])!!
    // Status and day are optional, and a null raw value stays null without reaching safeValueOf.
    val status = reader.c(fields[4])?.let { DailyWorkingHoursStatus.safeValueOf(it) }
    val day = reader.c(fields[5])?.let { WeekDay.safeValueOf(it) }
    return WorkingHoursQuery.WorkingHour(typename, id, startTime, endTime, status, day)
  }
}
