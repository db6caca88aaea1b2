package app.workinghours

import androidx.emoji2.text.b_2
import app.codec.Mutation
import app.graphql.GetBusinessTimeZoneQuery
import app.graphql.SettingsWorkingHoursQuery
import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus
import kotlinx.coroutines.withContext

/**
 * Exceptions from the time-zone block propagate to the caller, skipping the settings load and the
 * final saving update below.
 */
suspend fun initializeScreen(viewModel: WorkingHoursViewModel) {
    viewModel.saving.i(true)

    // get business time zone
    withContext(viewModel.dispatcher) {
        val query = GetBusinessTimeZoneQuery()

        // operations that are mutations go through the mutation call, all others through the query call
        val client = viewModel.dataService.b()
        val apolloResponse = b_2.d(
            if ((query as Any) is Mutation<*>) {
                client.a(query as Mutation<GetBusinessTimeZoneQuery.Data>)
            } else {
                client.b(query)
            }
        )

        // Only the first reported error is thrown; any further errors are dropped.
        apolloResponse.c?.also { errors ->
            errors.firstOrNull()?.also {
                throw ApolloErrorException(it)
            }
        }

        val getBusinessTimeZoneResponse = apolloResponse.b as GetBusinessTimeZoneQuery.Data?

        viewModel.currentSelection = getBusinessTimeZoneResponse?.me?.business?.timeZone
    }

    // get settings
    withContext(viewModel.dispatcher) {
        try {
            val query = SettingsWorkingHoursQuery(viewModel.fromHours)

            // operations that are mutations go through the mutation call, all others through the query call
            val client = viewModel.dataService.b()
            val apolloResponse = b_2.d(
                if ((query as Any) is Mutation<*>) {
                    client.a(query as Mutation<SettingsWorkingHoursQuery.Data>)
                } else {
                    client.b(query)
                }
            )

            apolloResponse.c?.also { errors ->
                errors.firstOrNull()?.also {
                    throw ApolloErrorException(it)
                }
            }

            val settingsWorkingHoursResponse = apolloResponse.b as SettingsWorkingHoursQuery.Data?

            val asPhoneNumber = settingsWorkingHoursResponse?.node?.asPhoneNumber
            // Kept on the view model because mutateWorkingDay sends this id with each day change.
            viewModel.phoneNumberId = asPhoneNumber?.id ?: ""

            val workingHours = asPhoneNumber?.workingHours

            val status = workingHours?.status
            // A missing status counts as disabled, the same as any value other than ENABLED.
            viewModel.settings.e0(status == WorkingHoursStatus.ENABLED)
            viewModel.enabled.i(status == WorkingHoursStatus.ENABLED)

            val settings = workingHours?.settings

            val voicemailEnabled =
                settings?.outOfHoursVoicemailStatus == OutOfHoursVoicemailGreetingStatus.ENABLED
            viewModel.isLoading.i(voicemailEnabled)

            val voicemailMessage = settings?.outOfHoursVoicemailGreetingName ?: ""
            viewModel.errorMessage.i(voicemailMessage)

            val autoReplyEnabled =
                settings?.outOfHoursAutoReplyStatus == OutOfHoursAutoReplyStatus.ENABLED
            viewModel.isSaving.i(autoReplyEnabled)

            val autoReplyMessage = settings?.outOfHoursAutoReplyMessage ?: ""
            viewModel.selectedTime.i(autoReplyMessage)

            // Without a week list the block ends here; the fields set above keep their values and
            // the steps after the block still run.
            val workingHoursOfWeek = settings?.workingHours ?: return@withContext

            // Days are ordered by their index in dayOrder, not by the order in the response.
            viewModel.workingHoursList.i(workingHoursOfWeek.sortedWith(w8_2.e(
                { viewModel.dayOrder[it.weekDay] },
                { viewModel.dayOrder[it.weekDay] }
            )).map {
                WorkingDayViewModel(it)
            })

        } catch (e: Exception) {
            // The error is handled here and not rethrown, so the checks after this block still
            // run.
            viewModel.enabled.i(viewModel.settings.x())
            viewModel.handleError(e)
        }
    }

    // Runs whether or not the settings request failed.
    if (viewModel.settings.x()) {
        viewModel.saveSuccess.i(true)
    }

    viewModel.saving.i(false)
}
