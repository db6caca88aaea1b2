package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.auth2.AuthService
import app.dialog.navigation.AccountCoordinator
import logging.DebugLog
import app.voip.AudioRecorderApi
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.R
import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogOutCurrentSessionDialogViewModel(
    private val dataService: AuthService,
    private val tokenHandler: AudioRecorderApi,
    private val accountsCoordinator: AccountCoordinator,
    private val productAnalytics: AnalyticsTracker,
) : ViewModel(), LogOutDialogViewModel, Serializable {
    /**
     * Only logoutUserWithCall switches to this dispatcher. logoutUserLocally stays on
     * viewModelScope's main dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override val messageResId: Int = R.string.are_you_sure_you_want_to_log_out_of_chalkboard

    private val _loading = MutableLiveData(false)
    override val loading = _loading
    override val logoutEvent = SingleLiveEvent<Unit>()

    fun logoutUserLocally(){
        _loading.postValue(true)
        viewModelScope.launch {
            try {
                tokenHandler.recordAudio(false)
                dataService.clearSession()
                accountsCoordinator.signOut()
                _loading.postValue(false)
            } catch (e: Exception) {
                DebugLog.instance.logError(e)
                _loading.postValue(false)
                // Falls back through each message source, so analytics always gets a non-null
                // string.
                val errorMessage = e.localizedMessage
                    ?: e.message ?: e.cause?.message ?: "no message"

                productAnalytics.trackLogoutError(errorMessage)
            }
        }
    }

    override fun logoutUserWithCall(){
        _loading.postValue(true)

        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    tokenHandler.recordAudio(false)
                    dataService.logout()
                    // Posted before signOut, so the dialog dismisses even if signOut then throws.
                    logoutEvent.postValue(Unit)
                    accountsCoordinator.signOut()
                    // postValue rather than setValue because this block runs on the IO dispatcher.
                    _loading.postValue(false)
                }
            } catch (e: Exception) {
                DebugLog.instance.logError(e)

                _loading.postValue(false)
                val errorMessage = e.localizedMessage ?: e.message ?: e.cause?.message ?: "no message"
                productAnalytics.trackLogoutError(errorMessage)
            }
        }

    }
}
