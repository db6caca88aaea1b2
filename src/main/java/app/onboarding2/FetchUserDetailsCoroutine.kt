package app.onboarding2

import kotlinx.coroutines.withContext

/**
 * Fetches the user's full name from the backend on the view model's dispatcher.
 */
internal class FetchUserDetailsCoroutine(
    private val viewModel: OnboardingNameViewModel,
) {
    suspend fun run() {
        try {
            withContext(viewModel.dispatcher) {
                FetchUserDetailsRequestCoroutine(viewModel).run()
            }
        } catch (e: Exception) {
            viewModel.errorEvent.postValue(e)
        }
    }
}
