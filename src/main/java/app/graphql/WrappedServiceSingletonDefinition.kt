/*
 * Builds a DeleteAccountCoordinatorImpl for Koin from one dependency resolved out of the scope by
 * type; the caller's parameters are ignored, so they cannot change it.
 */
package app.graphql

import app.navigation2.DeleteAccountCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the DeleteAccountCoordinatorImpl singleton
 */
class WrappedServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, DeleteAccountCoordinatorImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DeleteAccountCoordinatorImpl = DeleteAccountCoordinatorImpl(
            scope.get(),
        )
}
