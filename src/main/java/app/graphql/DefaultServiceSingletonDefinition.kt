/*
 * Builds a ConfirmationNavigator with no dependencies; the class is internal, so only code in this
 * module can use it to create the navigator.
 */
package app.graphql

import app.navigation2.ConfirmationNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ConfirmationNavigator singleton
 */
internal class DefaultServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, ConfirmationNavigator> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ConfirmationNavigator = ConfirmationNavigator()
}
