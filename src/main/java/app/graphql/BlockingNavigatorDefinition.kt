/*
 * Koin definition that builds a fresh BlockingNavigatorImpl each time it is invoked, ignoring the
 * scope and any passed parameters.
 */
package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BlockingNavigatorDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Returns BlockingNavigatorImpl, which takes nothing from the scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.navigation2.BlockingNavigatorImpl = app.navigation2.BlockingNavigatorImpl()
}
