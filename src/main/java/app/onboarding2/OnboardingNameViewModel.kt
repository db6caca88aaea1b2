package app.onboarding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.auth2.AuthService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.voip.SingleLiveEvent

/**
 * ViewModel for the onboarding name-entry screen.
 *
 * Holds the entered name and the loading state, and exposes [errorEvent]
 * and [nameSavedEvent] for Fragment-level side-effects.
 */
class OnboardingNameViewModel(
    val dataService: AuthService,
) : ViewModel() {

    // region State

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val nameLiveData = MutableLiveData<String>()
    /**
     * nameValue is the same object as nameLiveData, so writes through either are seen by both. The
     * loading pair works the same way.
     */
    val nameValue: MutableLiveData<String> = nameLiveData

    /**
     * Starts false, so observers see a non-loading state before any request runs.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val loadingValue: MutableLiveData<Boolean> = loadingLiveData

    /** Events */
    val errorEvent = SingleLiveEvent<Exception>()
    val nameSavedEvent = SingleLiveEvent<String>()
    var currentName: String? = null

    // endregion

    init {
        nameLiveData.setValue("")
    }

    /** Loads the user's full name into nameLiveData. */
    fun fetchUserDetails() {
        viewModelScope.launch { FetchUserDetailsCoroutine(this@OnboardingNameViewModel).run() }
    }

    /** Saves userName as the user's full and informal name; nameSavedEvent carries the saved name. */
    fun onContinue(userName: String) {
        viewModelScope.launch { NameContinueCoroutine(this@OnboardingNameViewModel, userName).run() }
    }
}
