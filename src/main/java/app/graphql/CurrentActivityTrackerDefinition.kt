/*
 * Koin factory that creates a CurrentActivityTracker bound to the Application instance resolved
 * from the scope.
 */
package app.graphql

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrentActivityTrackerDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): app.voip.CurrentActivityTracker = app.voip.CurrentActivityTracker(p1.get<Application>())
}
