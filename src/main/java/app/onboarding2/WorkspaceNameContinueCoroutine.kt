/*
 * Runs the business-creation work on the view model's dispatcher, posts any thrown Exception to
 * errorEvent, and clears the loading flag in finally whether the work succeeded or failed.
 */
package app.onboarding2

import kotlinx.coroutines.withContext

/**
 * Orchestrates loading state and dispatching of the workspace name mutation.
 */
internal class WorkspaceNameContinueCoroutine(
    private val viewModel: OnboardingWorkspaceNameViewModel,
    private val workspaceName: String
) {
    suspend fun run() {
        try {
            withContext(viewModel.dispatcher) {
                WorkspaceNameCreateCoroutine(viewModel, workspaceName).run()
            }
        } catch (e: Exception) {
            viewModel.errorEvent.postValue(e)
        } finally {
            viewModel.loadingLiveData.postValue(false)
        }
    }
}
