/*
 * Koin definition that builds a new ListSelectionCoordinatorImpl on each invocation; creation
 * fails if no ListNavigator can be resolved from the scope.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.ListNavigator
import app.navigation2.ListSelectionCoordinatorImpl

/**
 * ListSelectionCoordinatorImpl is built around the unqualified ListNavigator; the incoming parameters
 * holder is ignored.
 */
object ListSelectionCoordinatorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The return type is the concrete class, which still satisfies the function type's Any result.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListSelectionCoordinatorImpl =
        ListSelectionCoordinatorImpl(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = ListNavigator::class,
            ),
        )
}
