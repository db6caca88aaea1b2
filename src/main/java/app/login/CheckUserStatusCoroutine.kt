/*
 * Fetches the current user status on the view model's scope and posts either the status or the
 * exception to LiveData.
 */
package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LoginViewModel2.checkUserStatusIfLoggedIn() {
    viewModelScope.launch {
        try {
            userStatusLiveData.postValue(userStatusChecker.fetchUserStatus())
        } catch (e: Exception) {
            errorLiveData.postValue(e)
        }
    }
}
