/*
 * Maps one WorkingHour of SetDayHoursMutation from a ResponseReader. FIELDS[0] to FIELDS[3] are
 * four required strings, and each throws through its cast if null. They are followed by two
 * optional enum fields.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

internal object WorkingHoursMapper : Function1<ResponseReader, SetDayHoursMutation.WorkingHour> {
    override fun invoke(reader: ResponseReader): SetDayHoursMutation.WorkingHour {
        return SetDayHoursMutation.WorkingHour(
            reader.readString(SetDayHoursMutation.WorkingHour.FIELDS[0]) as String, 
            reader.readString(SetDayHoursMutation.WorkingHour.FIELDS[1]) as String, 
            reader.readString(SetDayHoursMutation.WorkingHour.FIELDS[2]) as String, 
            reader.readString(SetDayHoursMutation.WorkingHour.FIELDS[3]) as String, 
            reader.readString(SetDayHoursMutation.WorkingHour.FIELDS[4])?.let { 
                // The status is converted with DailyWorkingHoursStatus.fromRawValue only when the
                // field is present; a null field stays null.
                rawValue ->
                    DailyWorkingHoursStatus.fromRawValue(rawValue)
            } as DailyWorkingHoursStatus?, 
            reader.readString(SetDayHoursMutation.WorkingHour.FIELDS[5])?.let { 
                // The day is converted with WeekDay.safeValueOf, and again a null field stays
                // null.
                rawValue ->
                    WeekDay.safeValueOf(rawValue)
            } as WeekDay?
        )
    }
}
