/*
 * Fetches the authorization request for an auth type and posts it, or any failure, to the view
 * model's LiveData.
 */
package app.login

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.network.AuthType
import kotlinx.coroutines.launch

fun LoginViewModel2.authenticateUser(type: AuthType) {
    viewModelScope.launch {
        try {
            // A null config is turned into an exception so that it reaches errorLiveData.
            val authRequest = dataService.fetchAuthConfig(type)
                    ?: throw IllegalStateException("authRequest is null!")
            authRequestLiveData.postValue(authRequest)
        } catch (e: Exception) {
            errorLiveData.postValue(e)
        }
    }
}
