/*
 * A one-argument function that reads the ActionSource.StateProperty value from any MavericksState
 * given to it.
 */
package app.mavericks.compose

import app.actions.ActionSource
import com.airbnb.mvrx.MavericksState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty1

class PropertyMapper : Lambda<Any?>(1), (MavericksState) -> Any? {
    // Property read from every state passed in.
    val propertyAccessor: KProperty1<Any?, Any?> = ActionSource.StateProperty

    override fun invoke(p1: MavericksState): Any? = propertyAccessor.get(p1)
}
