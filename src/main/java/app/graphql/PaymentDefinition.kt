/*
 * Internal Koin definition that returns a new EmptyScope with no dependencies, so it is visible
 * only inside this module.
 */
package app.graphql

import app.voip.EmptyScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): app.voip.EmptyScope =
        EmptyScope()
}
