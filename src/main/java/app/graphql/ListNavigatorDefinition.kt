package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.CustomerNavigation
import app.navigation2.ListNavigatorImpl

/**
 * ListNavigatorImpl receives the unqualified CustomerNavigation from the scope; definition parameters
 * are never read.
 */
object ListNavigatorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListNavigatorImpl =
        ListNavigatorImpl(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = CustomerNavigation::class,
            ),
        )
}
