package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.navigation2.ProfileNavigator2

/**
 * Has no dependencies and ignores both scope and parameters.
 */
object SingleDefinitionZ2 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): ProfileNavigator2 = ProfileNavigator2()
}
