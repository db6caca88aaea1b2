/*
 * Holds one day's working hours for display, built from any of three GraphQL result types that
 * share the same fields, so the query result and both mutation results all map the same way.
 */
package app.workinghours

import app.graphql.SetDayHoursMutation
import app.graphql.SetDayWorkingHoursStatusMutation
import app.graphql.SettingsWorkingHoursQuery
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

data class WorkingDayViewModel(
    val day: String,
    val openingHours: String,
    val fromHours: String,
    val toHours: String,
    val isOpen: Boolean,
    val weekDay: WeekDay?,
    val isLoading: Boolean
) {
    /**
     * For start 09:00 and end 17:00, openingHours becomes "09:00 - 17:00" while fromHours and
     * toHours keep the parts; isOpen is true only for ENABLED status, and isLoading starts false.
     */
    constructor(workingDay: SettingsWorkingHoursQuery.WorkingHour) :
            this(
                workingDay.day,
                "${workingDay.start} - ${workingDay.end}",
                workingDay.start,
                workingDay.end,
                workingDay.status == DailyWorkingHoursStatus.ENABLED,
                workingDay.weekDay,
                false
            )

    /**
     * Yields the same values as the query-based constructor for equal fields.
     */
    constructor(workingDay: SetDayWorkingHoursStatusMutation.WorkingHour) :
            this(
                workingDay.day,
                "${workingDay.start} - ${workingDay.end}",
                workingDay.start,
                workingDay.end,
                workingDay.status == DailyWorkingHoursStatus.ENABLED,
                workingDay.weekDay,
                false
            )

    constructor(workingDay: SetDayHoursMutation.WorkingHour) :
            this(
                workingDay.day,
                "${workingDay.start} - ${workingDay.end}",
                workingDay.start,
                workingDay.end,
                workingDay.status == DailyWorkingHoursStatus.ENABLED,
                workingDay.weekDay,
                false
            )
}
