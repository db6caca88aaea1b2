package app.phonenumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.business.model.BusinessPhoneNumber
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason
import com.raltafen.chalkboard.type.SubscriptionType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneNumberSettingsViewModel(
    val dataService: AuthService,
    val userStatusChecker: UserStatusChecker,
) : ViewModel() {
    var subscriptionType: SubscriptionType? = null
    var selectedPhoneNumber: String? = null
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val successEvent: MutableLiveData<Unit> = MutableLiveData()
    private val users: MutableLiveData<List<BusinessPhoneNumber>> = MutableLiveData()
    /**
     * Exposes the same LiveData instance as users, not a copy, so callers can post to it.
     */
    val usersData: MutableLiveData<List<BusinessPhoneNumber>> = users
    val provisionStatusFlow: SingleLiveEvent<ProvisionPhoneNumberStatusReason> =
        SingleLiveEvent()

    init {
        viewModelScope.launch {
            checkCountryCode(this@PhoneNumberSettingsViewModel)
        }
        fetchCanAddPhoneNumber()
    }

    /** Whether a number can be added (provisionStatusFlow), and the subscription type. */
    fun fetchCanAddPhoneNumber() {
        viewModelScope.launch { canAddPhoneNumber(this@PhoneNumberSettingsViewModel) }
    }

    /** The business's numbers into usersData; a failure fires successEvent. */
    fun getPhoneNumbers() {
        viewModelScope.launch { fetchPhoneNumbers(this@PhoneNumberSettingsViewModel) }
    }
}
