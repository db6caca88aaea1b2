/*
 * Sends the working-hours status mutation for the view model's phoneNumberId and stores the
 * returned status in settings and in the enabled event. When the status is enabled, it reloads the
 * time zone and state first. scope must be assigned before mutateWorkingHoursStatus runs, because
 * the enabled path launches its fetch on it.
 */
package app.workinghours

import app.graphql.SetWorkingHoursStatusMutation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.WorkingHoursStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkingHoursSwitchCoroutine(
    private val viewModel: WorkingHoursViewModel,
    private val status: WorkingHoursStatus,
    private val applyToAll: Boolean
) {

    /**
     * Loads the business time zone first and then the working-hours state, each on the view
     * model's dispatcher.
     */
    class WorkingHoursFetchCoroutine(
        private val viewModel: WorkingHoursViewModel
    ) {

        suspend fun fetch() {
            withContext(viewModel.dispatcher) {
                fetchBusinessTimeZone(viewModel)
            }
            withContext(viewModel.dispatcher) {
                fetchWorkingHoursState(viewModel)
            }
        }
    }

    suspend fun mutateWorkingHoursStatus() {
        try {
            val response = viewModel.dataService.getApolloClient()
                    .mutate(SetWorkingHoursStatusMutation(
                            Input.optional(viewModel.phoneNumberId),
                            status
                    ))
                    .await()
            // The first GraphQL error, if any, fails the request
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

            val newStatus = response.data?.setWorkingHoursStatus?.status
            // Any status other than ENABLED counts as disabled, including a null one when the
            // response has no data.
            val enabled = (newStatus == WorkingHoursStatus.ENABLED)
            viewModel.settings.workingHoursEnabled = enabled

            if (enabled) {
                val fetchJob = scope.launch {
                    WorkingHoursFetchCoroutine(viewModel).fetch()
                }

                // join waits for the fetch, so enabled is posted only after the time zone and
                // state have loaded.
                fetchJob.join()
            }

            viewModel.enabled.postValue(enabled)
            // The state is fetched here whether or not the status is enabled.
            withContext(viewModel.dispatcher) {
                fetchWorkingHoursState(viewModel)
            }
            if (applyToAll) {
                // saveSuccess is posted only for apply-to-all requests.
                viewModel.saveSuccess.postValue(true)
            }
        } catch (e: Exception) {
            WorkingHoursViewModel.handleError(viewModel, e)
        } finally {
            // Runs after both success and failure, so saving is always reset to false.
            viewModel.saving.postValue(false)
        }
    }

    /**
     * toggleWorkingHoursStatus sets this to viewModelScope.
     */
    lateinit var scope: CoroutineScope

}
