/*
 * Builds a ModalCoordinatorImpl for Koin, resolving both constructor arguments from the scope;
 * each scope.get() infers its type from the matching constructor parameter.
 */
package app.graphql

import app.dialog.navigation.ModalCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ModalCoordinatorImpl singleton
 */
class DualDependencySingletonDefinition(
) : Function2<Scope, ParametersHolder, ModalCoordinatorImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ModalCoordinatorImpl = ModalCoordinatorImpl(
            scope.get(),
            scope.get(),
        )
}
