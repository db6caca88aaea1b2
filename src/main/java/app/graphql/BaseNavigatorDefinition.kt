/*
 * Koin definition that returns a new BaseNavigatorImpl, typed only as Any, with no dependencies
 * taken from the scope.
 */
package app.graphql

import app.dialog.navigation.BaseNavigatorImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BaseNavigatorDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        BaseNavigatorImpl()
}
