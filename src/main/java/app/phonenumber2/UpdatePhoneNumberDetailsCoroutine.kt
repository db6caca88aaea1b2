/*
 * Sends an edit of one phone number's name, avatar icon and avatar colour as a GraphQL mutation.
 * The record id comes from the view model's name field, which the fetch fills. If the request
 * succeeds, the repository is invalidated and success is signalled; any error, whether returned or
 * thrown, goes to the view model's error event. The in-flight count is released whatever the
 * outcome.
 */
package app.phonenumber2

import com.apollographql.apollo.api.Input
import app.graphql.UpdatePhoneNumberDetailsMutation
import app.input.PhoneNumberPatch
import app.input.UpdatePhoneNumberDetailsInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import inflight.InFlightTracker

internal class UpdatePhoneNumberDetailsCoroutine(
    private val viewModel: PhoneNumberDetailsViewModel,
    private val phoneNumber: String,
    private val icon: PhoneNumberAvatarIcon,
    private val colour: PhoneNumberAvatarColour
) {

    suspend fun invokeSuspend() {
        try {
            val mutation = UpdatePhoneNumberDetailsMutation(
                input = UpdatePhoneNumberDetailsInput(
                    phoneNumberId = viewModel.name,
                    patch = PhoneNumberPatch(
                        name = Input.optional(phoneNumber),
                        avatarIcon = Input.optional(icon),
                        avatarColour = Input.optional(colour)
                    )
                )
            )
            val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
            // Only the first returned error is raised, and raising it skips the invalidation and
            // the success signal.
            response.errors
                ?.firstOrNull()
                ?.let {
                    throw ApolloErrorException(it)
                }

            // The invalidation happens only after the server reports no errors, and it comes
            // before observers hear of success.
            viewModel.userPhoneNumberRepository.invalidate()
            viewModel.updateSucceeded.postValue(true)
        } catch (e: Exception) {
            viewModel.errorEvent.postValue(e)
        } finally {
            InFlightTracker.release()
        }
    }
}
