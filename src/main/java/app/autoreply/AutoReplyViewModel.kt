/*
 * Sends missed-call and out-of-hours auto-reply switch changes to the server as GraphQL mutations
 * and publishes the server's answer to the screen. Each switch handler launches in viewModelScope
 * and raises its saving flag. It then runs the mutation on dispatcher, turns the first GraphQL
 * error into an exception, stores the returned enabled state in settings and posts that state and
 * the message. Any failure goes to error, and the saving flag is cleared either way. Both handlers
 * share settings, dataService, draftMessage and the error event.
 */
package app.autoreply

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import com.apollographql.apollo.api.Input
import app.graphql.SetMissedCallAutoReplyStatusMutation
import app.graphql.SetOutOfHoursAutoReplyStatusMutation
import app.preferences.PreferenceStore
import app.voip.SingleLiveEvent
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoReplyViewModel constructor(
    val settings: PreferenceStore,
    val dataService: AuthService
) : ViewModel() {

    /**
     * Only the mutation and its result handling run on this dispatcher; the saving flags and error
     * are set on viewModelScope's own context, outside it.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val missedCallEnabled = SingleLiveEvent<Boolean>()
    val missedCallMessage = SingleLiveEvent<String?>()
    val missedCallSaving = SingleLiveEvent<Boolean>()
    val outOfHoursEnabled = SingleLiveEvent<Boolean>()
    val outOfHoursLoaded = SingleLiveEvent<Boolean>()
    val outOfHoursMessage = SingleLiveEvent<String?>()
    val outOfHoursSaving = SingleLiveEvent<Boolean>()

    val requestStatus = SingleLiveEvent<Int>()
    val error = SingleLiveEvent<Throwable>()

    var pendingName = ""

    var draftMessage: String = ""

    /** Loads the number's auto-reply settings (the screen calls it each time it is shown). */
    suspend fun fetchAutoReplySettings() = FetchAutoReplySettings(this).run()

    /** Onboarding's "turn on auto-reply": sends the missed-call switch on, even if the stored flag is on. */
    fun checkAutoReplyOn(activity: Activity) = missedCallAutoReplySwitchChanged(true, true)

    fun missedCallAutoReplySwitchChanged(check: Boolean, force: Boolean = false) {
        // Skips a request that would not change the stored flag: with check true and
        // settings.autoReplyEnabled already true, it returns at once unless force is true.
        if (!force && (check == settings.autoReplyEnabled)) {
            return
        }
        viewModelScope.launch {
            try {
                // Set before the request and reset in the finally block, so the screen's busy
                // state clears on success and on failure alike.
                missedCallSaving.value = true

                val enabled = when (check) {
                    true -> AutoReplyStatus.ENABLED
                    else -> AutoReplyStatus.DISABLED
                }

                withContext(dispatcher) {
                    val result = dataService
                            .getApolloClient()
                            .mutate(
                                    SetMissedCallAutoReplyStatusMutation(
                                            phoneNumberId = Input.optional(draftMessage),
                                            status = enabled
                                    )
                            )
                            .await()

                    // Only the first GraphQL error is raised; a response carrying errors never
                    // updates settings or the posted values.
                    val error = result.errors?.firstOrNull()
                    if (error != null) {
                        throw ApolloErrorException(error)
                    }

                    val status = result.data?.setAutoReplyStatus

                    val message = status?.missedCallAutoReplyMessage
                    // A missing status compares unequal to ENABLED, so a response without data
                    // stores and posts false.
                    val isEnabled = status?.missedCallAutoReplyStatus == AutoReplyStatus.ENABLED

                    // The stored flag follows the server's answer, not the requested check value,
                    // so the early-return test above compares against what the server last
                    // confirmed.
                    settings.autoReplyEnabled = isEnabled

                    // postValue is used here because this block runs on dispatcher, off the main
                    // thread.
                    missedCallEnabled.postValue(isEnabled)
                    missedCallMessage.postValue(message)
                }
            } catch (e: Exception) {
                // Receives both request failures and the ApolloErrorException raised above.
                this@AutoReplyViewModel.error.value = e
            } finally {
                missedCallSaving.value = false
            }
        }
    }

    /**
     * Unlike the missed-call handler, this sends a mutation on every call, with no comparison
     * against settings.outOfHoursAutoReplyEnabled and no force flag.
     */
    fun outOfHoursAutoReplySwitchChanged(check: Boolean) {
        viewModelScope.launch {
            try {
                outOfHoursSaving.setValue(true)

                val enabledStatus: OutOfHoursAutoReplyStatus = when (check) {
                    true -> OutOfHoursAutoReplyStatus.ENABLED
                    else -> OutOfHoursAutoReplyStatus.DISABLED
                }

                withContext(dispatcher) {
                    val result = dataService
                            .getApolloClient()
                            .mutate(
                                    SetOutOfHoursAutoReplyStatusMutation(
                                            phoneNumberId = Input.optional(draftMessage),
                                            status = enabledStatus
                                    )
                            )
                            .await()

                    val error = result.errors?.firstOrNull()
                    if (error != null) {
                        throw ApolloErrorException(error)
                    }

                    val status = result.data?.setOutOfHoursAutoReplyStatus

                    val message = status?.outOfHoursAutoReplyMessage
                    // As with the missed-call status, a null status stores and posts false.
                    val isEnabled = status?.outOfHoursAutoReplyStatus == OutOfHoursAutoReplyStatus.ENABLED

                    settings.outOfHoursAutoReplyEnabled = isEnabled

                    // Posted rather than set for the same reason as in the missed-call handler:
                    // this block runs on dispatcher.
                    outOfHoursEnabled.postValue(isEnabled)
                    outOfHoursMessage.postValue(message)
                }
            } catch (e: Exception) {
                this@AutoReplyViewModel.error.setValue(e)
            } finally {
                outOfHoursSaving.setValue(false)
            }
        }
    }

}
