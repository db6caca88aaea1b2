/*
 * Holds the profile screen's user data and builds a Typeform URL from it on the IO dispatcher. The
 * business LiveData is exposed read-only, while mutableBusiness stays internal so other code in
 * the module can post into it. Construction starts a fetch at once, and the URL builder reads the
 * current business value, so calling it before any value is posted gives an empty name, id and
 * email. Results and failures reach the UI through the one-shot typeformUrlData and errorEvent.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.links.ViewBindings
import app.voip.DeviceInfo
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.BuildConfig
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.profile.fetchUserData as fetchProfile

class ProfileViewModel(internal val dataService: AuthService) : ViewModel() {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    internal val mutableBusiness = MutableLiveData<UserInBusiness>()
    val business: LiveData<UserInBusiness> = mutableBusiness

    var userId: String? = null
    var subscriptionStatus: SubscriptionEntitlementStatus? = null
    val appVersion: String = BuildConfig.VERSION_NAME


    val typeformUrlData = SingleLiveEvent<String>()

    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * fetchUserData launches its own coroutine, so this launch only starts that nested job and
     * returns.
     */
    init {
        viewModelScope.launch(dispatcher) {
            fetchUserData()
        }
    }

    fun fetchUserData() = viewModelScope.launch(dispatcher) {
        fetchProfile()
    }

    /**
     * Any exception from building the URL is posted to errorEvent instead of escaping the
     * coroutine.
     */
    fun parseDataAndCreateTypeformUrl() {
        viewModelScope.launch(dispatcher) {
            try {
                val dynamicValues = extractDynamicValues()

                typeformUrlData.postValue(dynamicValues)
            } catch (e: Exception) {
                errorEvent.postValue(e)
            }
        }
    }

    private fun extractDynamicValues(): String? {
        val name = business.value?.fullName.orEmpty()
        val userId = business.value?.id.orEmpty()
        // The local userId holds the business id and shadows the property, so this.userId is
        // needed to pass the stored property as subscriptionId.
        val subscriptionId = this.userId
        val deviceId = DeviceInfo.getDeviceInfo()
        val email = business.value?.email.orEmpty()

        return ViewBindings.buildTypeformUrl(
            name = name,
            userId = userId,
            subscriptionId = subscriptionId,
            deviceId = deviceId,
            email = email

        )
    }

}
