/*
 * Queries the phone number's auto-reply settings and pushes them into the view model. It first
 * posts a status label and the loading and saving flags, then the missed-call and out-of-hours
 * enabled states and messages. The first GraphQL error stops the fetch by throwing, and the caller
 * catches it.
 */
package app.autoreply

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import app.graphql.SettingsAutoReplyQuery
import com.apollographql.apollo.coroutines.await

/**
 * Fetches settings.
 */
internal class FetchAutoReplySettingsWorker(private val viewModel: AutoReplyViewModel) {
  suspend fun run() {
    // The label comes from the cached workingHoursEnabled value, read before any network call.
    viewModel.requestStatus.postValue(
        when {
          viewModel.settings.workingHoursEnabled -> R.string.manage_working_hours
          else -> R.string.set_working_hours
        })

    with(viewModel) {
      outOfHoursLoaded.postValue(settings.workingHoursEnabled)
      // Both flags stay true until the caller's finally block posts false.
      missedCallSaving.postValue(true)
      outOfHoursSaving.postValue(true)
    }

    val call = viewModel.dataService.getApolloClient().query(SettingsAutoReplyQuery(viewModel.pendingName)).await()
    val errors = call.errors
    // Only the first error is thrown. An empty error list falls through to the data.
    if (errors != null) {
      errors.firstOrNull()?.let { error ->
        throw ApolloErrorException(error)
      }
    }

    val data = call.data

    val node = data?.node?.asPhoneNumber
    // A missing node gives an empty string instead of null.
    viewModel.draftMessage = node?.id ?: ""
    val missedCallSettings = node?.autoReply

    val missedCallAutoReply = missedCallSettings?.autoReplyMessage
    // A null settings object, or any status other than ENABLED, counts as disabled.
    val missedCallEnabled = missedCallSettings?.autoReplyStatus === AutoReplyStatus.ENABLED
    viewModel.settings.autoReplyEnabled = missedCallEnabled
    viewModel.missedCallEnabled.postValue(missedCallEnabled)
    viewModel.missedCallMessage.postValue(missedCallAutoReply)

    // Reads the same node again; any missing level makes the out-of-hours state disabled and its
    // message null.
    val outOfHoursSettings = data?.node?.asPhoneNumber?.workingHours?.settings
    val outOfHoursAutoReply = outOfHoursSettings?.outOfHoursAutoReplyMessage
    val outOfHoursEnabled = outOfHoursSettings?.outOfHoursAutoReplyStatus === OutOfHoursAutoReplyStatus.ENABLED
    viewModel.settings.outOfHoursAutoReplyEnabled = outOfHoursEnabled
    viewModel.outOfHoursEnabled.postValue(outOfHoursEnabled)
    viewModel.outOfHoursMessage.postValue(outOfHoursAutoReply)
  }
}
