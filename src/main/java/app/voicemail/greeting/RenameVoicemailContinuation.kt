/*
 * Renames the view model's current greeting through an Apollo GraphQL mutation on its dispatcher,
 * passing phoneNumberId as an optional input. The first GraphQL error is rethrown. Bad user input
 * is reported as ERR_EXISTS on nameValidationResult, other exceptions go to errorEvent, and
 * success posts saveEvent.
 */
package app.voicemail.greeting

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.api.Input
import app.graphql.RenameVoicemailGreetingMutation
import app.input.RenameVoicemailGreetingInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import kotlinx.coroutines.withContext
import phonebook.helpers.isBadUserInput

internal suspend fun CustomGreetingViewModel.renameVoicemail(name: String) = try {
    withContext(dispatcher) {
        // Both greeting and its id must be non-null. Otherwise !! throws a NullPointerException,
        // which the catch below handles.
        val renameVoicemailInput =
            RenameVoicemailGreetingInput(
                id = this@renameVoicemail.greeting!!.id!!,
                name = name,
                phoneNumberId = Input.optional(this@renameVoicemail.phoneNumberId),
            )

        val renameVoicemailMutation = RenameVoicemailGreetingMutation(renameVoicemailInput)
        val response = dataService.getApolloClient().mutate(renameVoicemailMutation).await()

        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }
        saveEvent.postValue(Unit)
    }
} catch (ex: Exception) {
    if (ex.isBadUserInput()) {
        nameValidationResult.postValue(CustomGreetingViewModel.VoicemailNameValidationResult.ERR_EXISTS)
    } else {
        errorEvent.postValue(ex)
    }
}
