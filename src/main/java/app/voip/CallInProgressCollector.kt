/*
 * Emits into a LiveData scope whether the handler currently holds a call object.
 */
package app.voip

import androidx.lifecycle.LiveDataScope

class CallInProgressCollector(
    private val handler: VoipCallHandler,
) {
    suspend fun collect(observerScope: LiveDataScope<Boolean>) {
        observerScope.emit(handler.call != null)
    }
}
