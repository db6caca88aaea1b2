package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.await
import conversation.PhoneNumberFragment
import app.graphql.UserSubscriptionSuspendedStatusQuery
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
    var cachedTitle: String = ""
    private val mutableSubtitle = MutableLiveData<String?>(null)
    val subtitle: LiveData<String?> = mutableSubtitle
    private val mutableUser = MutableLiveData<UserSubscriptionSuspendedStatusQuery.Me?>()
    val user: LiveData<UserSubscriptionSuspendedStatusQuery.Me?> = mutableUser
    private val mutableError = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = mutableError
    val errorEvent = SingleLiveEvent<Throwable>()
    val canAccess = SingleLiveEvent<Boolean>()
    val dialogEvent = SingleLiveEvent<Boolean>()
    val selectedCompanyEvent = SingleLiveEvent<PhoneNumberFragment?>()
    val companiesEvent = SingleLiveEvent<List<PhoneNumberFragment>>()

    fun checkSubscription() {
        viewModelScope.launch {
            val authService = dataService
            // Logged-out users send no request and get no canAccess value.
            if (!authService.isLoggedIn()) return@launch
            try {
                val query = UserSubscriptionSuspendedStatusQuery()
                val response = authService.getApolloClient().query(query).await()
                val errors = response.errors
                if (errors != null) {
                    val error = errors.firstOrNull()
                    if (error != null) throw ApolloErrorException(error)
                }
                val data = response.data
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
        val title = selectedNumber?.name ?: ""
        // With no selected entry, the title falls back to an empty string.
        cachedTitle = title
        // Prefers the display form of the number, then the raw number; null when no entry is
        // selected.
        val subtitle = selectedNumber?.identityDisplay ?: selectedNumber?.identity
        mutableSubtitle.setValue(subtitle)
    }

    /** The header's current business number: the selected number's display form. */
    val businessPhoneNumber: LiveData<String?> = subtitle
    val currentUser: LiveData<UserSubscriptionSuspendedStatusQuery.Me?> = user
    val navigationEvent = SingleLiveEvent<Int>()
    val statusBarReset = SingleLiveEvent<Unit>()
    val inCallEvent = SingleLiveEvent<Unit>()
    val switchNumberEvent = SingleLiveEvent<Unit>()

    /** Set while the keyboard is open: the bottom navigation hides then. */
    var hideNav: Boolean = false

    private var followUpdates: Boolean = false

    /**
     * The start of the main screen: limits, push and call tokens, the account and its numbers (checkSubscription).
     * companiesEvent is left to the numbers drawer, its one observer: a list published now would wait there.
     * The coroutines run on the main thread, where their catch may call errorEvent.setValue; their calls pick their own threads.
     */
    fun start() {
        viewModelScope.launch { CheckAppConfigurationsCoroutine(this@MainViewModel).invokeSuspend() }
        viewModelScope.launch { RegisterTokensCoroutine(this@MainViewModel).invokeSuspend() }
        checkSubscription()
    }

    /** Loads the user's numbers again and publishes them. */
    fun getData() {
        viewModelScope.launch {
            UpdatePhoneNumbersCoroutine(this@MainViewModel).invokeSuspend()
            if (followUpdates) refreshSelectedCompany()
        }
    }

    /** Shows the selected number in the header again. */
    fun refresh() = refreshSelectedCompany()

    /** Follows each new list of numbers: the header shows the selected one. */
    fun observeUpdates() {
        followUpdates = true
    }

    fun selectPhoneNumber(phoneNumberId: String?) {
        userPhoneNumberRepository.setSelectedPhoneNumber(phoneNumberId)
        refreshSelectedCompany()
        selectedCompanyEvent.setValue(userPhoneNumberRepository.getSelectedPhoneNumberEntry())
    }

    fun getSelectedCompanyId(): String? = userPhoneNumberRepository.getSelectedPhoneNumber()

    /**
     * Forgets the last error before checkSubscription loads the account again. The account and the header's number
     * stay for that load to replace: it returns before the account when canAccess holds, before the number when frozen.
     */
    fun reset() {
        mutableError.value = null
    }
}
