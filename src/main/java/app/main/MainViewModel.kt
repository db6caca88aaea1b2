package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.codec.ApiQuery
import app.codec.MutationResponse
import app.graphql.UserSubscriptionSuspendedStatusQuery
import app.repository.AutoReplyState
import app.repository.ConversationRepository
import app.repository.UserPhoneNumberRepositoryImpl
import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.voip.AudioRecorderApi
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    val settings: PreferenceStore,
    val dataService: AuthService,
    val userStatusChecker: UserStatusChecker,
    val tokenHandler: AudioRecorderApi,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    val chatRepository: ConversationRepository,
    val callRepository: ConversationRepository
) : ViewModel() {

    var isConfigLoaded: Boolean = false
    val dispatcher = Dispatchers.IO
    private var cachedTitle: String = ""
    private val mutableSubtitle = MutableLiveData<String?>(null)
    val subtitle: LiveData<String?> = mutableSubtitle
    private val mutableUser = MutableLiveData<UserSubscriptionSuspendedStatusQuery.Me?>()
    val user: LiveData<UserSubscriptionSuspendedStatusQuery.Me?> = mutableUser
    private val mutableError = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = mutableError
    val errorEvent = SingleLiveEvent<Throwable>()
    val canAccess = SingleLiveEvent<Boolean>()
    val dialogEvent = SingleLiveEvent<Boolean>()
    val selectedCompanyEvent = SingleLiveEvent<AutoReplyState?>()
    val companiesEvent = SingleLiveEvent<List<AutoReplyState>>()

    fun checkSubscription() {
        viewModelScope.launch {
            val authService = dataService
            // Logged-out users send no request and get no canAccess value.
            if (!authService.isLoggedIn()) return@launch
            try {
                val query = UserSubscriptionSuspendedStatusQuery()
                val client = authService.apolloClient
                val deferred = if ((query as Any) is ApiQuery<*>) {
                    client.a(query as ApiQuery<*>)
                } else {
                    client.b(query)
                }
                val response: MutationResponse<*> = deferred.await()
                val errors = response.errors
                if (errors != null) {
                    val error = errors.firstOrNull()
                    if (error != null) throw ApolloErrorException(error)
                }
                val data = response.data as UserSubscriptionSuspendedStatusQuery.Data?
                val me = data?.me
                // A null me makes every flag false, so canAccess becomes false.
                val isOwner = me?.role == UserRole.OWNER
                val isSuspended = me?.status == UserStatus.SUSPENDED
                val accountStatus = me?.business?.accountStatus
                val isFrozen = accountStatus == AccountStatus.FROZEN
                val isStripe = me?.business?.subscriptionType == SubscriptionType.STRIPE
                // true when a suspended or frozen non-owner is billed through Stripe
                val canAccessValue = !(!(isFrozen || isSuspended) || isOwner || !isStripe)
                canAccess.setValue(canAccessValue)
                // Continues only when canAccess holds false. A true result stops here, before the
                // user is published.
                if (canAccess.getValue() != false) return@launch
                mutableUser.setValue(me)
                // Frozen accounts still publish the user but skip the phone-number refresh and
                // company selection.
                if (accountStatus == AccountStatus.FROZEN) return@launch
                // refreshSelectedCompany reads the selected entry from this repository, so it must
                // run after the refresh.
                userPhoneNumberRepository.refreshPhoneNumbers()
                refreshSelectedCompany()
            } catch (e: Exception) {
                // Failures here go to the lasting error LiveData, not to errorEvent as in the
                // coroutine helpers.
                mutableError.setValue(e)
            }
        }
    }

    fun refreshSelectedCompany() {
        val selectedNumber = userPhoneNumberRepository.getSelectedPhoneNumberEntry()
        val title = selectedNumber?.title ?: ""
        // With no selected entry, the title falls back to an empty string.
        cachedTitle = title
        // Prefers displayName, then the raw phoneNumber; null when no entry is selected.
        val subtitle = selectedNumber?.displayName ?: selectedNumber?.phoneNumber
        mutableSubtitle.setValue(subtitle)
    }
}
