/*
 * Holds the user being managed and runs its load, delete and status-change operations. These share
 * currentUser with the coroutine helpers they call. Work is launched on Dispatchers.Default, so
 * results reach the UI through postValue on the LiveData and events below.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.utilities.UserStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UsersManagementViewModel(
    val dataService: AuthService,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : ViewModel() {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Read and replaced by the coroutine helpers, then mirrored into currentUserLive for
     * observers.
     */
    var currentUser: UserInBusiness? = null
    var currentStatus: UserStatus? = null

    val errorEvent = SingleLiveEvent<Throwable>()
    val processing = SingleLiveEvent<Boolean>()
    val finishedEvent = SingleLiveEvent<Unit>()
    val messageEvent  = SingleLiveEvent<String>()
    val currentUserLive = MutableLiveData<UserInBusiness>()
    val currentUserView: LiveData<UserInBusiness> = currentUserLive

    suspend fun loadUser() = fetchUserCoroutine(this)

    fun deleteUser() {
        viewModelScope.launch(dispatcher) { deleteUserCoroutine(this@UsersManagementViewModel) }
    }

    /** Switches the user between active and suspended from its present [status]. */
    fun updateUserStatus(status: com.raltafen.chalkboard.type.UserStatus?) {
        // A null status launches a coroutine that returns at once without sending any request.
        viewModelScope.launch(dispatcher) { UpdateUserStatusCoroutine(status ?: return@launch, this@UsersManagementViewModel)() }
    }
}
