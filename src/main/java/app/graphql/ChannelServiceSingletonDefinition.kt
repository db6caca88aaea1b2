/*
 * Creates an ErrorCoordinatorImpl for Koin, filling its one constructor argument with scope.get(),
 * which resolves by the expected type and throws if nothing matching is registered.
 */
package app.graphql

import app.navigation2.ErrorCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ErrorCoordinatorImpl singleton
 */
class ChannelServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, ErrorCoordinatorImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ErrorCoordinatorImpl = ErrorCoordinatorImpl(
            scope.get(),
        )
}
