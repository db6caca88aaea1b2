/*
 * Runs the account-deletion GraphQL mutation off the main thread and reports the outcome through
 * deleteResult, which callers observe after calling deleteAccount. The result is true only when
 * the server returns status PROCESSING.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.DeleteAccountMutation
import app.voip.SingleLiveEvent
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.AccountDeletionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val dataService: AuthService,
) : ViewModel() {

    /**
     * Work runs on Default, so results must be posted rather than set.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    val deleteResult = SingleLiveEvent<Boolean>()

    fun deleteAccount() {
        viewModelScope.launch(dispatcher) {
            try {
                val response = dataService.getApolloClient()
                    .mutate(DeleteAccountMutation())
                    .await()
                // The first GraphQL error is rethrown so that the catch below turns it into false.
                response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
                // Missing data or any status other than PROCESSING yields false.
                deleteResult.postValue(response.data?.deleteAccount?.accountDeletionStatus == AccountDeletionStatus.PROCESSING)
            } catch (error: Exception) {
                // Any exception, whether network, GraphQL or parsing, reports false instead of
                // propagating.
                deleteResult.postValue(false)
            }
        }
    }
}
