/*
 * Runs logout for a confirmation dialog and exposes its progress as observable state. Each logout
 * method sets loading to true and launches in the view-model scope. It then stops audio recording,
 * ends the session, signs out the account and clears loading. A failure is logged, clears loading
 * and is reported to analytics, so the dialog's button never stays in its loading state.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.NoAnalyticsTracker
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
import org.koin.java.KoinJavaComponent

class LogOutCurrentSessionDialogViewModel(
    @Transient private val dataService: AuthService,
    @Transient private val tokenHandler: AudioRecorderApi,
    @Transient private val accountsCoordinator: AccountCoordinator,
    @Transient private val productAnalytics: AnalyticsTracker,
) : ViewModel(), LogOutDialogViewModel, Serializable {
    /**
     * Only the call-based logout switches to this dispatcher; the local logout runs on the
     * view-model scope's main dispatcher.
     */
    @Transient private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override val messageResId: Int = R.string.are_you_sure_you_want_to_log_out_of_chalkboard

    /**
     * Values are posted rather than set, so updates from the IO dispatcher are allowed; it starts
     * false so the button begins idle.
     */
    @Transient private val _loading = MutableLiveData(false)
    @Transient override val loading = _loading
    @Transient override val logoutEvent = SingleLiveEvent<Unit>()

    /**
     * A model read back from saved arguments lacks its transient members, so it is built anew, as
     * the profile navigator builds it.
     */
    private fun readResolve(): Any = LogOutCurrentSessionDialogViewModel(
        KoinJavaComponent.get(AuthService::class.java),
        KoinJavaComponent.get(AudioRecorderApi::class.java),
        KoinJavaComponent.get(AccountCoordinator::class.java),
        NoAnalyticsTracker(),
    )

    /**
     * Clears the session locally without posting logoutEvent, so a dialog observing this model is
     * not dismissed by it.
     */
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
                // Falls back through the localized message, the message and the cause's message,
                // so analytics always gets a non-null string.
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
                    // Posted after logout succeeds but before signOut, so the dialog closes even
                    // if signOut then throws; a failing logout never posts it and leaves the
                    // dialog open.
                    logoutEvent.postValue(Unit)
                    accountsCoordinator.signOut()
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
