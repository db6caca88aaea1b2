/*
 * Applies whatever mapping function the Compose State holds at call time to the given
 * MavericksState.
 */
package app.mavericks.compose

import androidx.compose.runtime.State
import com.airbnb.mvrx.MavericksState
import kotlin.jvm.internal.Lambda

class StateMapper(val stateProvider: State<(MavericksState) -> Any?>) :
    Lambda<Any?>(1), (MavericksState) -> Any? {
    override fun invoke(p1: MavericksState): Any? = stateProvider.value.invoke(p1)
}
