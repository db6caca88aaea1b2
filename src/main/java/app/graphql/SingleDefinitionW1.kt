package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.navigation2.CustomerListNavigator
import app.navigation2.CustomerSelectionCoordinator

/**
 * Its only dependency is the unqualified CustomerSelectionCoordinator; nothing from the definition
 * parameters is used.
 */
object SingleDefinitionW1 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): CustomerListNavigator =
        CustomerListNavigator(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = CustomerSelectionCoordinator::class,
            ),
        )
}
