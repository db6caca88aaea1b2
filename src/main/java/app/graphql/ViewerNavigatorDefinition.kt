/*
 * Supplies a ViewerNavigator built with no arguments, ignoring the Koin scope and any definition
 * parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.ViewerNavigator

object ViewerNavigatorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewerNavigator = ViewerNavigator()
}
