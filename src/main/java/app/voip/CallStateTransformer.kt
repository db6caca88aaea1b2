package app.voip

import androidx.arch.core.util.Function
import androidx.compose.ui.platform.a0_2
import com.raltafen.chalkboard.models.CallState

private class CallStateTransformer(
        private val handler: VoipCallHandler
) : Function<CallState, Any?> {
  /**
   * The incoming state is ignored; only the handler feeds the collector.
   */
  override fun apply(state: CallState): Any? = a0_2.d0(CallInProgressCollector(handler))
}
