/*
 * Maps each MavericksState from an upstream flow through a function held in a Compose State.
 */
package app.mavericks.compose

import androidx.compose.runtime.State
import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(
    val upstream: Flow<MavericksState>,
    val transform: State<(MavericksState) -> Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappedStateCollector(collector, transform))
    }

    class MappedStateCollector(
        val collector: FlowCollector<Any?>,
        val transform: State<(MavericksState) -> Any?>,
    ) : FlowCollector<MavericksState> {
        override suspend fun emit(value: MavericksState) {
            // The function is read from the State on every emission, so replacing it changes how
            // later states are mapped without restarting collection.
            collector.emit(transform.value.invoke(value))
        }
    }
}
