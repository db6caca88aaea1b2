package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.UserSubscriptionSuspendedStatusQuery
import app.preferences.PreferenceStore
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.utilities.UserStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel(
    private val dataService: AuthService,
    private val userStatusChecker: UserStatusChecker,
    val settingsDataStore: PreferenceStore,
) : ViewModel() {
    /** The running status load; SplashActivity starts a new one only when this one is over. */
    var splashJob: Job? = null

    // Results of start()
    val userStatusData: SingleLiveEvent<UserStatus> = SingleLiveEvent()
    val errorData: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val frozenData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Each call launches a new job and overwrites splashJob without cancelling an earlier one.
     */
    fun start() {
        splashJob = viewModelScope.launch { loadUserStatus() }
    }

    suspend fun loadUserStatus() {
        try {
            // Flag a frozen account when the current user is its owner
            val frozenInfoQuery: UserSubscriptionSuspendedStatusQuery = UserSubscriptionSuspendedStatusQuery()
            // A failed query throws here, so only errorData is posted and the status check is
            // skipped.
            val frozenInfoResponse = dataService.getApolloClient().query(frozenInfoQuery).await()
            frozenInfoResponse.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            val frozenInfoData: UserSubscriptionSuspendedStatusQuery.Data? = frozenInfoResponse.data

            frozenInfoData?.me?.let {
                if (it.role == UserRole.OWNER) {
                    // frozenData only ever carries true; a non-frozen account or non-owner
                    // posts nothing.
                    if (it.business?.accountStatus == AccountStatus.FROZEN) {
                        frozenData.postValue(true)
                    }
                }
            }

            // Check user status
            val userStatus: UserStatus = userStatusChecker.fetchUserStatus()
            // identify runs before userStatusData is posted, so observers see the status only
            // after identify returned.
            dataService.identify(userStatus.businessId, userStatus.userId)

            userStatusData.postValue(userStatus)
        } catch (e: Exception) {
            errorData.postValue(e)
        }
    }
}
