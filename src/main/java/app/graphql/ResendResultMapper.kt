package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/** Mapper for [ResendMutation]. */
val ResendResultMapper: ResponseReader.ListItemReader.() -> SetDayWorkingHoursStatusMutation.WorkingHour = {
    readObject(DailyWorkingHoursMapper)
}
