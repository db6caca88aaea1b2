/*
 * Holds the login dependencies and the LiveData streams that this package's coroutine extensions
 * post their results, loading state and errors to.
 */
package app.login

import app.analytics.ErrorLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.openid.appauth.AuthorizationRequest
import com.raltafen.chalkboard.utilities.UserStatus
import app.voip.AudioRecorderApi
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import kotlinx.coroutines.Dispatchers
import app.preferences.PreferenceStore
import app.auth2.AuthService

class LoginViewModel2(
        val dataService: AuthService,
        val tokenHandler: AudioRecorderApi,
        val userStatusChecker: UserStatusChecker,
        val techAnalytics: ErrorLogger,
        val settings: PreferenceStore
) : ViewModel() {
    /**
     * This is the dispatcher that exchangeToken uses for its background work.
     */
    val dispatcher = Dispatchers.Default
    val authRequestLiveData = SingleLiveEvent<AuthorizationRequest>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val userStatusLiveData = SingleLiveEvent<UserStatus>()
    /**
     * Holds null until a failure is posted; errors refers to this same object.
     */
    val errorLiveData = MutableLiveData<Throwable?>(null)

    val errors = errorLiveData
}
