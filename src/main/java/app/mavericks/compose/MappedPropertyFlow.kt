/*
 * Wraps a flow of MavericksState so that each emitted state is replaced by the value that
 * ActionSource.StateProperty reads from it. Collecting this flow collects upstream through a
 * nested collector that maps and forwards each value.
 */
package app.mavericks.compose

import app.actions.ActionSource
import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class MappedPropertyFlow(val upstream: Flow<MavericksState>) : Flow<Any?> {
    /**
     * Set once at construction, so every collection reads the same property.
     */
    val accessor: KProperty1<Any?, Any?> = ActionSource.StateProperty

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappedPropertyCollector(collector, accessor))
    }

    class MappedPropertyCollector(val collector: FlowCollector<Any?>, val accessor: KProperty1<Any?, Any?>) :
        FlowCollector<MavericksState> {
        override suspend fun emit(value: MavericksState) {
            collector.emit(accessor.get(value))
        }
    }
}
