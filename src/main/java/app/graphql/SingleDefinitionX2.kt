package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.navigation2.ViewerNavigator

/**
 * Has no dependencies; each call simply constructs a new ViewerNavigator.
 */
object SingleDefinitionX2 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): ViewerNavigator = ViewerNavigator()
}
