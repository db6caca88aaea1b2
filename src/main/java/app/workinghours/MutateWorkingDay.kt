/*
 * Sends the status for one weekday to the server and, on success, replaces the view model's
 * working-day list with the week returned by the mutation, ordered by dayOrder. A GraphQL error,
 * or a response without the nested week list, becomes an exception. The catch block then marks
 * that day as disabled through updateDayEnabled and passes the exception to handleError.
 */
package app.workinghours

import app.graphql.SetDayWorkingHoursStatusMutation
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

suspend fun mutateWorkingDay(
    viewModel: WorkingHoursViewModel,
    day: WeekDay,
    status: DailyWorkingHoursStatus
) {
    try {
        // The phone number id is the one stored by fetchWorkingHoursState and is empty if that
        // fetch found no phone number.
        val mutation = SetDayWorkingHoursStatusMutation(
            Input.optional(viewModel.phoneNumberId),
            day,
            status
        )

        val apolloResponse = viewModel.dataService.getApolloClient().mutate(mutation).await()

        apolloResponse.errors?.also { errors ->
            errors.firstOrNull()?.also {
                throw ApolloErrorException(it)
            }
        }

        val setWorkingHoursResponse = apolloResponse.data as SetDayWorkingHoursStatusMutation.Data?

        if (setWorkingHoursResponse
                ?.setDailyWorkingHoursStatus
                ?.workingHours
                ?.workingHours
                ?.also { workingHoursOfWeek ->
                    viewModel.workingHoursList.postValue(workingHoursOfWeek.sortedWith(compareBy(
                        { viewModel.dayOrder[it.weekDay] },
                        { viewModel.dayOrder[it.weekDay] }
                    )).map {
                        WorkingDayViewModel(it)
                    })
                } == null
        ) {
            // This is reached when any link from data down to the week list is null, so a call
            // that returns no week is still treated as a failure.
            throw Exception("error calling SetDayWorkingHoursStatusMutation!")
        }
    } catch (e: Exception) {
        viewModel.updateDayEnabled(day, false)
        viewModel.handleError(e)
    }
}
