/*
 * Completes sign-in by exchanging the authorization code, then loading the user status,
 * identifying the user and publishing the status.
 */
package app.login

import net.openid.appauth.AuthorizationResponse
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog

fun LoginViewModel2.exchangeToken(context: Context, response: AuthorizationResponse) {
    viewModelScope.launch {
        try {
            // The steps run in order on the Default dispatcher, which is why postValue is used.
            withContext(dispatcher) {
                dataService.exchangeAuthCode(context, response)
                // Recording brackets the status fetch; any exception skips every later step and
                // goes to the catch.
                tokenHandler.startRecording()
                val userStatus = userStatusChecker.fetchUserStatus()
                tokenHandler.deleteRecording()
                dataService.identify(userStatus.businessId, userStatus.userId)
                settings.activeSessionOnlyLogPurposes = true
                loadingLiveData.postValue(true)
                userStatusLiveData.postValue(userStatus)
            }
        } catch (e: Exception) {
            errorLiveData.postValue(e)
            DebugLog.get().record(e)
            // The logged text falls back from the localized message to the message, then to the
            // cause's message, then to a fixed string.
            techAnalytics.logError(e.localizedMessage ?: e.message ?: e.cause?.message ?: "no message")
        }
    }
}
