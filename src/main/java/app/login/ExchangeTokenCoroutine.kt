package app.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog

fun LoginViewModel2.exchangeToken(context: Context, response: net.openid.appauth.c_2) {
    viewModelScope.launch {
        try {
            // Steps run in order on the Default dispatcher. Any failure skips the rest, so the
            // logged-in flag is set only after tokens are stored.
            withContext(dispatcher) {
                dataService.exchangeAuthCode(context, response)
                tokenHandler.refreshTokens()
                val userStatus = userStatusChecker.fetchUserStatus()
                tokenHandler.storeTokens()
                dataService.identify(userStatus.userId, userStatus.userName)
                settings.setLoggedIn(true)
                loadingLiveData.i(true)
            }
        } catch (e: Exception) {
            errorLiveData.i(e)
            DebugLog.get().record(e)
            // Falls back through the messages to a fixed string, so logError never gets null.
            techAnalytics.logError(e.localizedMessage ?: e.message ?: e.cause?.message ?: "no message")
        }
    }
}
