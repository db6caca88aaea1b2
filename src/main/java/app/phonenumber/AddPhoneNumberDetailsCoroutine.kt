/*
 * Sends a GraphQL mutation that sets one phone number's name, icon and colour, then reports the
 * result on the view model. On success the number goes to phoneNumberText; on failure the
 * exception goes to phoneNumberError.
 */
package app.phonenumber

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.api.Input
import app.graphql.UpdatePhoneNumberDetailsMutation
import app.input.PhoneNumberPatch
import app.input.UpdatePhoneNumberDetailsInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersViewModel
import inflight.InFlightTracker

class AddPhoneNumberDetailsCoroutine(
    val phoneNumber: String,
    val name: String,
    val icon: PhoneNumberAvatarIcon,
    val colour: PhoneNumberAvatarColour,
    val viewModel: AddPhoneNumberUsersViewModel,
) {
    suspend fun invokeSuspend() {
        try {
            // Each of the three patch fields is wrapped as optional, so all three are sent with
            // the given values.
            val input = UpdatePhoneNumberDetailsInput(
                phoneNumber,
                PhoneNumberPatch(
                    Input.optional(name),
                    Input.optional(icon),
                    Input.optional(colour)
                )
            )
            val call = viewModel.dataService.getApolloClient()
                .mutate(UpdatePhoneNumberDetailsMutation(input))
            val response = call.await()
            // GraphQL errors arrive inside a normal response, so the first one is rethrown to
            // reach the same catch as network failures.
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            viewModel.phoneNumberText.setValue(phoneNumber)
        } catch (e: Exception) {
            viewModel.phoneNumberError.setValue(e)
        } finally {
            // Runs on both success and failure, so each invocation releases the tracker exactly
            // once.
            InFlightTracker.release()
        }
    }
}
