package app.onboarding2

import kotlinx.coroutines.withContext

/**
 * Runs the name update on the view model's dispatcher, reports failures
 * through the error event and always clears the loading flag.
 */
internal class NameContinueCoroutine(
    private val viewModel: OnboardingNameViewModel,
    private val userName: String,
) {
    suspend fun run() {
        try {
            withContext(viewModel.dispatcher) {
                NameUpdateCoroutine(viewModel, userName).run()
            }
        } catch (e: Exception) {
            viewModel.errorEvent.postValue(e)
        } finally {
            // The finally block runs on every exit path, so the loading flag is cleared even when
            // the update throws.
            viewModel.loadingLiveData.postValue(false)
        }
    }
}
