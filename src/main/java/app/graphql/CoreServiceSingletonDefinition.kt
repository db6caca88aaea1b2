/*
 * Creates an AuthRepository for Koin with all five constructor arguments resolved from the scope
 * by type; invoke reads no parameters, so whatever the caller passes is ignored.
 */
package app.graphql

import app.auth2.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the AuthRepository singleton
 */
class CoreServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AuthRepository = AuthRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
