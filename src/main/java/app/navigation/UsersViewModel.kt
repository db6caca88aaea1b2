/*
 * Holds the users-management screen's state: the user status and subscription type, a LiveData
 * list of business users, and one-off events for messages, errors, provisioning reasons and back
 * navigation. Construction starts two coroutines on viewModelScope, one for getUserStatus and one
 * for fetchUsersInBusiness, so work begins as soon as the view model exists. fetchUsers and
 * checkUserProvisioning let callers repeat the load or run canInviteUsers later.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.ProvisionUserStatusReason
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.utilities.UserStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UsersViewModel(val settings: PreferenceStore, val dataService: AuthService, val userStatusChecker: UserStatusChecker) : ViewModel() {
    var userStatus: UserStatus? = null
    var subscriptionType: SubscriptionType? = null
    final val dispatcher: CoroutineDispatcher
    final val provisionReason: SingleLiveEvent<ProvisionUserStatusReason>
    final val successMessage: SingleLiveEvent<String>
    final val navigateBack: SingleLiveEvent<Unit>
    final val warningMessage: SingleLiveEvent<String>
    final val error: SingleLiveEvent<Throwable>
    final val mutableUsers: MutableLiveData<List<UserInBusiness>>
    /**
     * Read-only view of mutableUsers for observers.
     */
    final val users: LiveData<List<UserInBusiness>>

    init {
        this.dispatcher = Dispatchers.IO
        this.provisionReason = SingleLiveEvent()
        this.successMessage = SingleLiveEvent()
        this.navigateBack = SingleLiveEvent()
        this.warningMessage = SingleLiveEvent()
        this.error = SingleLiveEvent()
        this.mutableUsers = MutableLiveData()
        this.users = this.mutableUsers
        // Runs on viewModelScope's default main dispatcher, while the user fetch below runs on
        // dispatcher; the two coroutines have no set order relative to each other.
        this.viewModelScope.launch {
            getUserStatus(this@UsersViewModel)
        }
        // The user list is loaded on the injected dispatcher
        this.viewModelScope.launch(this.dispatcher) {
            fetchUsersInBusiness(this@UsersViewModel)
        }
    }

    /**
     * Runs the same fetch as the one launched in init, but in the caller's coroutine.
     */
    suspend fun fetchUsers() = fetchUsersInBusiness(this)

    suspend fun checkUserProvisioning() = canInviteUsers(this)
}
