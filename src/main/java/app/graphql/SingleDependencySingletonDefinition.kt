/*
 * Builds an UpdateAwareNavigator for Koin, passing it the one dependency that scope.get() resolves
 * from the scope by the constructor parameter's type.
 */
package app.graphql

import app.dialog.navigation.UpdateAwareNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the UpdateAwareNavigator singleton
 */
class SingleDependencySingletonDefinition(
) : Function2<Scope, ParametersHolder, UpdateAwareNavigator> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UpdateAwareNavigator = UpdateAwareNavigator(
            scope.get(),
        )
}
