/*
 * Loads the current user's role with the profile query as soon as the view model is created and
 * publishes it through userRole. Any failure fires closeEvent instead.
 */
package app.dialog.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.ProfileQuery
import app.voip.SingleLiveEvent
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserRole
import kotlinx.coroutines.launch

class SubEndedAccSuspendedDialogViewModel(
    private val dataService: AuthService
) : ViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()

    val userRole = MutableLiveData<UserRole?>()

    /**
     * This is the same LiveData object as userRole, not a copy, so both names observe the same
     * writes.
     */
    val userRoleState: MutableLiveData<UserRole?> = userRole

    init {
        // viewModelScope runs on the main dispatcher, which is why the values below are set
        // directly rather than posted.
        viewModelScope.launch {
            try {
                val response = dataService.getApolloClient()
                    .query(ProfileQuery())
                    .await()
                // The first GraphQL error is rethrown so that the catch routes it to closeEvent.
                response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
                // A missing profile or role stores null rather than firing closeEvent.
                userRole.value = response.data?.me?.role
            } catch (error: Exception) {
                // Network errors and rethrown GraphQL errors both fire closeEvent once and leave
                // userRole unset.
                closeEvent.value = Unit
            }

        }
    }
}
