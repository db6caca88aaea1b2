/*
 * Deletes the view model's current greeting through an Apollo GraphQL mutation on its dispatcher.
 * Success posts saveEvent, and any exception, including the first GraphQL error, goes to
 * errorEvent.
 */
package app.voicemail.greeting

import com.apollographql.apollo.coroutines.await
import app.input.DeleteVoicemailGreetingInput
import app.graphql.DeleteVoicemailGreetingMutation
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import kotlinx.coroutines.withContext

internal suspend fun CustomGreetingViewModel.deleteVoicemail() = try {
    withContext(dispatcher) {
        // Both greeting and its id must be non-null. Otherwise !! throws a NullPointerException,
        // which the catch posts to errorEvent.
        val deleteVoicemailInput = DeleteVoicemailGreetingInput(this@deleteVoicemail.greeting!!.id!!)
        val deleteVoicemailMutation = DeleteVoicemailGreetingMutation(deleteVoicemailInput)
        val response = dataService.getApolloClient().mutate(deleteVoicemailMutation).await()

        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }
        saveEvent.postValue(Unit)
    }
} catch (ex: Exception) {
    errorEvent.postValue(ex)
}
