/*
 * Loads the working-hours screen by fetching the business time zone and then the phone number's
 * working-hours settings, one after the other, on the view model's dispatcher. Both fetches send a
 * GraphQL operation through the Apollo client from the view model's data service, await the
 * response and throw on the first reported error. The results go into view model fields and
 * LiveData values. Failures in the settings fetch are caught and passed to handleError, while
 * errors from the time-zone fetch propagate to the caller.
 */
package app.workinghours

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.coroutines.await
import app.graphql.GetBusinessTimeZoneQuery
import app.graphql.SettingsWorkingHoursQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus
import kotlinx.coroutines.withContext

/**
 * The settings are read only after the time zone has been stored. saveSuccess is posted only when
 * the settings flag reports working hours as enabled.
 */
suspend fun initializeScreen(viewModel: WorkingHoursViewModel) {
    viewModel.saving.postValue(true)

    // get business time zone
    withContext(viewModel.dispatcher) {
        fetchBusinessTimeZone(viewModel)
    }

    // get settings
    withContext(viewModel.dispatcher) {
        fetchWorkingHoursState(viewModel)
    }

    if (viewModel.settings.workingHoursEnabled) {
        viewModel.saveSuccess.postValue(true)
    }

    viewModel.saving.postValue(false)
}

suspend fun fetchBusinessTimeZone(viewModel: WorkingHoursViewModel) {
    val query = GetBusinessTimeZoneQuery()

    // operations that are mutations go through the mutation call, all others through the query call
    val client = viewModel.dataService.getApolloClient()
    // The Mutation check runs on the query object at runtime, so the mutate branch and its cast
    // are reached only if that object also implements Mutation.
    val apolloResponse = (
        if ((query as Any) is Mutation<*, *, *>) {
            client.mutate(query as Mutation<GetBusinessTimeZoneQuery.Data, GetBusinessTimeZoneQuery.Data, Operation.Variables>)
        } else {
            client.query(query)
        }
    ).await()

    // Only the first error in the list is thrown. A null or empty list lets the response be read
    // normally.
    apolloResponse.errors?.also { errors ->
        errors.firstOrNull()?.also {
            throw ApolloErrorException(it)
        }
    }

    // If data is null, or any link in me.business.timeZone is missing, the current selection
    // becomes null.
    val getBusinessTimeZoneResponse = apolloResponse.data as GetBusinessTimeZoneQuery.Data?

    viewModel.currentSelection = getBusinessTimeZoneResponse?.me?.business?.timeZone
}

suspend fun fetchWorkingHoursState(viewModel: WorkingHoursViewModel) {
    try {
        val query = SettingsWorkingHoursQuery(viewModel.phoneNumberNodeId)

        // operations that are mutations go through the mutation call, all others through the query call
        val client = viewModel.dataService.getApolloClient()
        val apolloResponse = (
            if ((query as Any) is Mutation<*, *, *>) {
                client.mutate(query as Mutation<SettingsWorkingHoursQuery.Data, SettingsWorkingHoursQuery.Data, Operation.Variables>)
            } else {
                client.query(query)
            }
        ).await()

        apolloResponse.errors?.also { errors ->
            errors.firstOrNull()?.also {
                throw ApolloErrorException(it)
            }
        }

        val settingsWorkingHoursResponse = apolloResponse.data as SettingsWorkingHoursQuery.Data?

        val asPhoneNumber = settingsWorkingHoursResponse?.node?.asPhoneNumber
        // A missing node, or a node that is not a phone number, leaves an empty id, and
        // mutateWorkingDay later sends that id.
        viewModel.phoneNumberId = asPhoneNumber?.id ?: ""

        val workingHours = asPhoneNumber?.workingHours

        val status = workingHours?.status
        // Any status other than ENABLED, including null, counts as disabled, and the same result
        // is stored in settings and posted to enabled.
        viewModel.settings.workingHoursEnabled = status == WorkingHoursStatus.ENABLED
        viewModel.enabled.postValue(status == WorkingHoursStatus.ENABLED)

        val settings = workingHours?.settings

        val voicemailEnabled =
            settings?.outOfHoursVoicemailStatus == OutOfHoursVoicemailGreetingStatus.ENABLED
        viewModel.isLoading.postValue(voicemailEnabled)

        val voicemailMessage = settings?.outOfHoursVoicemailGreetingName ?: ""
        viewModel.errorMessage.postValue(voicemailMessage)

        val autoReplyEnabled =
            settings?.outOfHoursAutoReplyStatus == OutOfHoursAutoReplyStatus.ENABLED
        viewModel.isSaving.postValue(autoReplyEnabled)

        val autoReplyMessage = settings?.outOfHoursAutoReplyMessage ?: ""
        viewModel.selectedTime.postValue(autoReplyMessage)

        // If the settings or their day list are absent, the function returns here and
        // workingHoursList keeps its previous value.
        val workingHoursOfWeek = settings?.workingHours ?: return

        // Null entries are dropped and days are ordered by their dayOrder value. compareBy puts a
        // day with no dayOrder entry first, because it treats null keys as smallest. Each day is
        // then wrapped in a WorkingDayViewModel.
        viewModel.workingHoursList.postValue(workingHoursOfWeek.filterNotNull().sortedWith(compareBy(
            { viewModel.dayOrder[it.weekDay] },
            { viewModel.dayOrder[it.weekDay] }
        )).map {
            WorkingDayViewModel(it)
        })

    } catch (e: Exception) {
        // On any failure, enabled is reposted from the stored settings flag before the error is
        // reported.
        viewModel.enabled.postValue(viewModel.settings.workingHoursEnabled)
        viewModel.handleError(e)
    }
}
