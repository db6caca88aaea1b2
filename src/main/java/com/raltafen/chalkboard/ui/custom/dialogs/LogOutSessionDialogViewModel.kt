/*
 * Asks the server to end the one session named by sessionId and reports the result to a
 * confirmation dialog. logoutUserWithCall sends the Apollo mutation on the injected dispatcher
 * while loading is true. On success it calls and clears the callback and then fires logoutEvent;
 * on failure only logoutEvent fires. Only sessionId is serialized with the model, so readResolve
 * passes it to a fresh instance with a Koin-supplied AuthService and the default dispatcher.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.EndSessionMutation
import app.voip.SingleLiveEvent
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class LogOutSessionDialogViewModel(
    private val sessionId: String,
    @Transient private val dataService: AuthService,
    @Transient private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), LogOutDialogViewModel, Serializable {
    @Transient var callback: LogOutDialogViewModel.Callback? = null

    override val messageResId = R.string.are_you_sure_you_want_to_log_out_of_chalkboard_on_selected_device

    @Transient private val loadingData: MutableLiveData<Boolean> = MutableLiveData(false)
    @Transient override val loading: LiveData<Boolean> = loadingData
    @Transient override val logoutEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** A model read back from saved arguments lacks its transient members, so it is built anew. */
    private fun readResolve(): Any = LogOutSessionDialogViewModel(sessionId, KoinJavaComponent.get(AuthService::class.java))

    override fun logoutUserWithCall() {
        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    loadingData.postValue(true)
                    val response = dataService.getApolloClient().mutate(EndSessionMutation(sessionId)).await()
                    response.errors?.firstOrNull()?.run { throw ApolloErrorException(this) }
                    response.data
                }
                // Runs back in viewModelScope after withContext returns, and is reached only when
                // the mutation neither threw nor returned an error.
                callback?.onConfirm()
                callback = null
                logoutEvent.value = Unit
            } catch (error: Exception) {
                // Observers still receive logoutEvent on failure, but onConfirm is not called and
                // the callback is kept.
                logoutEvent.postValue(Unit)
            } finally {
                // Runs on success and on failure, so loading ends false either way.
                loadingData.postValue(false)
            }
        }
    }
}
