/*
 * Decodes the mutation payload three levels deep: a required working-hours object, its optional
 * list of days, and each day's fields. The Kotlin enums are built from raw strings on the way.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

/**
 * Reads setDailyWorkingHoursStatus's payload: the number's working hours, day by day.
 */
object WrapperObjectMapper : (ResponseReader) -> SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus {
    override fun invoke(reader: ResponseReader): SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus {
        val fields = SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus.FIELDS
        return SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1]) { hours ->
                val hoursFields = SetDayWorkingHoursStatusMutation.WorkingHours.FIELDS
                SetDayWorkingHoursStatusMutation.WorkingHours(
                    hours.readList(hoursFields[1]) { item ->
                        item.readObject { day ->
                            val dayFields = SetDayWorkingHoursStatusMutation.WorkingHour.FIELDS
                            // The first four strings are required. The status goes through
                            // fromRawValue and the day through safeValueOf, and each stays null
                            // when its string is absent.
                            SetDayWorkingHoursStatusMutation.WorkingHour(
                                day.readString(dayFields[0])!!,
                                day.readString(dayFields[1])!!,
                                day.readString(dayFields[2])!!,
                                day.readString(dayFields[3])!!,
                                day.readString(dayFields[4])?.let { DailyWorkingHoursStatus.fromRawValue(it) },
                                day.readString(dayFields[5])?.let { WeekDay.safeValueOf(it) }
                            )
                        }
                    }?.map { it!! },
                    hours.readString(hoursFields[0])!!
                )
            }!!
        )
    }
}
