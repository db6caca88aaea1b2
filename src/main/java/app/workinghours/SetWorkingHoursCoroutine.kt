/*
 * Checks a day's time range, sends SetDayHoursMutation for that day through the Apollo client, and
 * posts the returned hours to workingHoursList, sorted by dayOrder and wrapped as
 * WorkingDayViewModel. An invalid range, a GraphQL error or missing data all end in handleError.
 */
package app.workinghours

import com.apollographql.apollo.api.Input
import app.graphql.SetDayHoursMutation
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.WeekDay

suspend fun WorkingHoursViewModel.setWorkingHours(
    start: String, end: String, day: WeekDay, enabled: Boolean) {
    try {
        if (!WorkingHoursViewModel.isValidRange(start, end)) {
            // Falls back to the English message when the application context is null.
            throw Exception(ChalkboardApplication.context?.getString(R.string.start_time_after_end_time_error) ?: "The start time must be earlier than the end time.")
        }

        val mutation= dataService.getApolloClient().mutate(SetDayHoursMutation(Input.optional(phoneNumberId),
            day, start, end, enabled))
            .await()

        // Only the first GraphQL error is raised.
        mutation.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }

        // A null anywhere in this chain is treated as failure.
        val list = mutation.data
            ?.setDailyWorkingHours?.workingHours?.workingHours
            ?.sortedWith(compareBy({ dayOrder[it.weekDay] }, { dayOrder[it.weekDay] }))
            ?.map(::WorkingDayViewModel)
            ?: throw Exception("error calling SetDayHoursMutation!")

        workingHoursList.postValue(list)
    } catch (e: Exception) {
        handleError(e)
    }
}
