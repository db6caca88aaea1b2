/*
 * Returns each MavericksState unchanged, for callers that need a state-to-state mapping function.
 */
package app.mavericks.compose

import com.airbnb.mvrx.MavericksState
import kotlin.jvm.internal.Lambda

object IdentityMapper : Lambda<MavericksState>(1), (MavericksState) -> MavericksState {
    override fun invoke(p1: MavericksState): MavericksState = p1
}
