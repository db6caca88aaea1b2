/*
 * Refreshes the user's phone numbers and then publishes the repository's list on companiesEvent.
 * If the refresh fails, the exception goes to errorEvent and nothing is published.
 */
package app.main

class UpdatePhoneNumbersCoroutine(private val viewModel: MainViewModel) {

    suspend fun invokeSuspend() {
        try {
            viewModel.userPhoneNumberRepository.refreshPhoneNumbers()
            viewModel.companiesEvent.setValue(viewModel.userPhoneNumberRepository.phoneNumbers)
        } catch (e: Exception) {
            viewModel.errorEvent.setValue(e)
        }
    }
}
