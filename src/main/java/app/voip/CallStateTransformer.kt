/*
 * Maps a CallState to a LiveData<Boolean> from the liveData builder, which a new
 * CallInProgressCollector fills by collecting into the builder's scope.
 */
package app.voip

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.raltafen.chalkboard.models.CallState

internal class CallStateTransformer(
        private val handler: VoipCallHandler
) : Function<CallState, LiveData<Boolean>> {
  override fun apply(state: CallState): LiveData<Boolean> = liveData { CallInProgressCollector(handler).collect(this) }
}
