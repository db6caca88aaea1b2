package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.login.LoginViewModel

/**
 * Takes no dependencies, unlike LoginViewModel2, which needs five.
 */
object LoginViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginViewModel = LoginViewModel()
}
