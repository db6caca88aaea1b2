/*
 * Holds the state for changing a user's role. updateUserRole starts the mutation in viewModelScope
 * on the IO dispatcher, and the outcome arrives as updateSucceeded or a one-shot errorEvent.
 */
package app.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.type.UserRole
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UserRoleViewModel(val dataService: AuthService) : ViewModel() {
    val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    @JvmField
    val errorEvent = SingleLiveEvent<Throwable>()

    @JvmField
    val updateSucceeded = MutableLiveData<Boolean>()

    /**
     * This is the same LiveData instance as updateSucceeded, so observers of either one see
     * identical values.
     */
    @JvmField
    val updateSucceededView: MutableLiveData<Boolean> = updateSucceeded

    fun updateUserRole(userId: String, selectedRole: UserRole) {
        viewModelScope.launch(dispatcher) { updateUserRoleCoroutine(userId, selectedRole, this@UserRoleViewModel) }
    }
}
