/*
 * Builds a PhoneNumberRouter with two dependencies resolved from the Koin scope by type; it takes
 * no caller parameters, so every call is built the same way.
 */
package app.graphql

import com.raltafen.chalkboard.routing.PhoneNumberRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the PhoneNumberRouter singleton
 */
class PhoneNumberRouterDefinition(
) : Function2<Scope, ParametersHolder, PhoneNumberRouter> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PhoneNumberRouter = PhoneNumberRouter(
            scope.get(),
            scope.get(),
        )
}
