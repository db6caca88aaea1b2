package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.DefinitionFunction
import app.navigation2.ProfileNavigator2

/**
 * Has no dependencies and ignores both scope and parameters.
 */
object SingleDefinitionZ2 : DefinitionFunction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileNavigator2 = ProfileNavigator2()
}
