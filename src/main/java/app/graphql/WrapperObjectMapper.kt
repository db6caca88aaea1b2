package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus in its FIELDS order:
 * __typename, then the working hours through ItemListMapper. Both are required.
 */
object WrapperObjectMapper : (ResponseReader) -> SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus {
    override fun invoke(reader: ResponseReader): SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus =
        SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus(
            reader.readString(SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus.FIELDS[0])!!,
            reader.readObject(SetDayWorkingHoursStatusMutation.SetDailyWorkingHoursStatus.FIELDS[1], ItemListMapper)!!
        )
}
