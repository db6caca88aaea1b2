/*
 * Returns a new EmptyHolder on each call, using neither the Koin scope nor any passed parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the EmptyHolder singleton
 */
class NoArgSingletonDefinition(
) : Function2<Scope, ParametersHolder, EmptyHolder> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EmptyHolder = EmptyHolder()
}
