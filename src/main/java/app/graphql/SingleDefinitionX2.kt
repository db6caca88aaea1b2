package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.DefinitionFunction
import app.navigation2.ViewerNavigator

/**
 * Has no dependencies; each call simply constructs a new ViewerNavigator.
 */
object SingleDefinitionX2 : DefinitionFunction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewerNavigator = ViewerNavigator()
}
