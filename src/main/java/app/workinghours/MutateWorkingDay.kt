package app.workinghours

import androidx.emoji2.text.b_2
import app.graphql.SetDayWorkingHoursStatusMutation
import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay
import app.codec.Optional

suspend fun mutateWorkingDay(
    viewModel: WorkingHoursViewModel,
    day: WeekDay,
    status: DailyWorkingHoursStatus
) {
    try {
        val mutation = SetDayWorkingHoursStatusMutation(
            Optional(viewModel.phoneNumberId, true),
            day,
            status
        )

        // This is always a mutation, so it goes straight through the mutation call with no type
        // check.
        val apolloResponse = b_2.d(viewModel.dataService.b().a(mutation))

        apolloResponse.c?.also { errors ->
            errors.firstOrNull()?.also {
                throw ApolloErrorException(it)
            }
        }

        val setWorkingHoursResponse = apolloResponse.b as SetDayWorkingHoursStatusMutation.Data?

        if (setWorkingHoursResponse
                ?.setDailyWorkingHoursStatus
                ?.workingHours
                ?.workingHours
                ?.also { workingHoursOfWeek ->
                    viewModel.workingHoursList.i(workingHoursOfWeek.sortedWith(w8_2.e(
                        { viewModel.dayOrder[it.weekDay] },
                        { viewModel.dayOrder[it.weekDay] }
                    )).map {
                        WorkingDayViewModel(it)
                    })
                } == null
        ) {
            throw Exception("error calling SetDayWorkingHoursStatusMutation!")
        }
    } catch (e: Exception) {
        // Any failure calls updateDayEnabled with false for this day, whatever status was
        // requested.
        viewModel.updateDayEnabled(day, false)
        viewModel.handleError(e)
    }
}
