/*
 * Builds a ReviewNavigator for Koin: invoke ignores both the scope and the parameters and returns
 * a new instance on every call.
 */
package app.graphql

import com.raltafen.chalkboard.app.navigation2.ReviewNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ReviewNavigator singleton
 */
class BareServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, ReviewNavigator> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ReviewNavigator = ReviewNavigator()
}
