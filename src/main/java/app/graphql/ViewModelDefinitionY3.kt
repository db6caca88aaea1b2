package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.login.LoginViewModel

/**
 * Takes no dependencies, unlike LoginViewModel2, which needs five.
 */
object ViewModelDefinitionY3 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): LoginViewModel = LoginViewModel()
}
