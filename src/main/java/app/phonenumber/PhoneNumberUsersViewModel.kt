package app.phonenumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.business.model.BusinessPhoneNumber
import app.graphql.FetchPhoneNumberByNodeIdQuery
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.WorkingHoursStatus
import com.raltafen.chalkboard.utilities.UserStatus
import kotlinx.coroutines.launch

class PhoneNumberUsersViewModel(
    val dataService: AuthService,
    val userStatusChecker: UserStatusChecker,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
) : ViewModel() {
    var currentPhoneNumber: String? = null
    var userStatus: UserStatus? = null

    internal val mutableUsers = MutableLiveData<List<UserInBusiness>>()
    /**
     * Exposes the same instance as mutableUsers under its mutable type, so anything holding users
     * can also set it.
     */
    val users: MutableLiveData<List<UserInBusiness>> = mutableUsers

    val pendingDetails = SingleLiveEvent<BusinessPhoneNumber>()
    val workingHoursStatus = SingleLiveEvent<WorkingHoursStatus>()


    val addUsersResult = SingleLiveEvent<FetchPhoneNumberByNodeIdQuery.AutoReply>()
    val dialogEvents = SingleLiveEvent<FetchPhoneNumberByNodeIdQuery.Voicemail>()
    /**
     * Both start with explicit values, so an observer attached before any update receives false
     * and null.
     */
    val isLoading = MutableLiveData(false)
    val message = MutableLiveData<String?>(null)
    val errors = SingleLiveEvent<Throwable>()

    /** Reloads the number, its users and its status lines (the screen calls it on every resume). */
    fun refreshUsersData() {
        viewModelScope.launch { refreshCoroutine() }
    }

    /** Removes a user from the number; the removed id comes back in message. */
    fun removeUser(userId: String) {
        viewModelScope.launch { removeUserCoroutine(userId) }
    }

    /** Deletes the number; isLoading turns true once it is gone. */
    suspend fun deleteNumber() = deleteNumberCoroutine()
}
