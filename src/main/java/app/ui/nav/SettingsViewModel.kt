/*
 * Loads account settings over GraphQL and publishes them to the settings screen as one-shot
 * events. refresh runs the settings query on a background dispatcher and calls getUserInfo to post
 * workspace user counts. It then posts entitlement status, seat count and role, and updates
 * subscriptionType and userName in place. Every refresh ends in exactly one
 * InFlightTracker.release call, whether it succeeds or fails.
 */
package app.ui.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.business.model.UsersInBusinessManageWorkspaceStatus
import app.graphql.SettingsQuery
import app.graphql.UsersInBusinessManageWorkspaceQuery
import com.apollographql.apollo.coroutines.await
import app.preferences.PreferenceStore
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import inflight.InFlightTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel
    constructor(private val dataService: AuthService,
                private val settingsDataStore: PreferenceStore
    ) : ViewModel() {

    var userName: String? = null
    // Starts from the stored value; refresh replaces it only in memory and does not write it back
    // to settingsDataStore.
    var subscriptionType: SubscriptionType = settingsDataStore.subscriptionType
    val pendingCounts = SingleLiveEvent<UsersInBusinessManageWorkspaceStatus>()
    val entitlementStatus = SingleLiveEvent<SubscriptionEntitlementStatus>()
    val seatCount = SingleLiveEvent<Int>()
    val userRole = SingleLiveEvent<UserRole>()


    fun refresh() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    val settingsQuery = SettingsQuery()
                    val response = dataService.getApolloClient().query(settingsQuery).await()
                    val error = response.errors?.firstOrNull()
                    // A GraphQL error stops the refresh before getUserInfo runs, so no pending
                    // counts are posted for that refresh.
                    if (error != null) throw ApolloErrorException(error)
                    val data = response.data
                    // getUserInfo handles its own failures, so it posts counts even when the
                    // checks below then throw.
                    getUserInfo()
                    val myInfo = data?.me
                    val business = myInfo?.business
                    val newSubscriptionType = business?.subscriptionType

                    if (myInfo != null && business != null && newSubscriptionType != null) {
                        subscriptionType = newSubscriptionType
                        userName = myInfo.id
                        // postValue rather than setValue, because this block runs on
                        // Dispatchers.Default.
                        entitlementStatus.postValue(business.subscriptionEntitlements.standard.status)
                        seatCount.postValue(business.phoneNumbers.totalCount)
                        userRole.postValue(myInfo.role)
                    } else {
                        throw IllegalStateException("SettingsQuery did not return the new subscriptionType!")
                    }
                }
                // Released here on success and in the catch on failure, so each refresh releases
                // exactly once.
                InFlightTracker.release()
            } catch (e: Exception) {
                e.printStackTrace()
                InFlightTracker.release()
            }
        }
    }

    suspend fun getUserInfo() {
        try {
            val usersQuery = UsersInBusinessManageWorkspaceQuery()
            val response = dataService.getApolloClient().query(usersQuery).await()

            val error = response.errors?.firstOrNull()
            if (error != null) throw ApolloErrorException(error)

            val data = response.data
            // A missing list counts as one user, and null entries still count toward the total;
            // for users [ACTIVE, PENDING, null] the total is 3 and pending is 1.
            val totalUsers = data?.usersInBusiness?.users?.size ?: 1
            val totalPendingUsers = data?.usersInBusiness?.users?.filter { it?.status == UserStatus.PENDING }?.size ?: 0
            pendingCounts.postValue(UsersInBusinessManageWorkspaceStatus(totalUsers, totalPendingUsers))
        } catch (e: Exception) {
            // Any failure posts the fallback of one user and none pending.
            pendingCounts.postValue(UsersInBusinessManageWorkspaceStatus(1, 0))
        }
    }
}
