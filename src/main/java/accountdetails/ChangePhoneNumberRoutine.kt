/*
 * Submits the phone-number mutation with the flow of the email routine: isLoading goes true on the
 * view model's dispatcher, isSaving goes true only after an error-free response, and every
 * exception ends in errorEvent.
 */
package accountdetails

import app.graphql.ChangePhoneNumberMutation
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import kotlinx.coroutines.withContext

class ChangePhoneNumberRoutine(
    private val viewModel: AccountDetailsViewModel,
    private val email: String,
    private val phone: String
) {
    suspend fun changePhoneNumber() {
        try {
            withContext(viewModel.dispatcher) {
                viewModel.isLoading.value = true
                // The constructor's email value is sent as countryCode and phone as
                // newPhoneNumber.
                val response = viewModel.dataService.getApolloClient().mutate(
                    ChangePhoneNumberMutation(
                        countryCode = email,
                        newPhoneNumber = phone,
                    )
                ).await()
                if (response.hasErrors()) {
                    throw ApolloErrorException(response.errors!!.first())
                }
                viewModel.isSaving.value = true
            }
        } catch (t: Exception) {
            viewModel.errorEvent.value = t
        } finally {
            // Runs after success, GraphQL error or network failure alike, so the loading flag does
            // not stay true.
            viewModel.isLoading.value = false
        }
    }
}
