/*
 * Koin definition that creates a NotificationChannels instance with no dependencies and returns it
 * typed as Any.
 */
package app.graphql

import app.device.NotificationChannels
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        NotificationChannels()
}
