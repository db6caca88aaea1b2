/*
 * Builds an AppAndSystemCoordinatorImpl from four dependencies looked up in the Koin scope by
 * parameter type; if any of those types has no definition, creation throws.
 */
package app.graphql

import app.dialog.navigation.AppAndSystemCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the AppAndSystemCoordinatorImpl singleton
 */
class FourDependencySingletonDefinition(
) : Function2<Scope, ParametersHolder, AppAndSystemCoordinatorImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AppAndSystemCoordinatorImpl = AppAndSystemCoordinatorImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
