/*
 * Builds a ListDetailsCoordinatorImpl for Koin from the scope's CustomerSelectionCoordinator, so
 * that coordinator must be resolvable in the scope before this one can be created. Definition
 * parameters go unused.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.ListDetailsCoordinatorImpl
import app.navigation2.CustomerSelectionCoordinator

object ListDetailsCoordinatorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListDetailsCoordinatorImpl =
        ListDetailsCoordinatorImpl(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = CustomerSelectionCoordinator::class,
            ),
        )
}
