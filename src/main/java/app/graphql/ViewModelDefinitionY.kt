package app.graphql

import app.auth2.AuthService
import app.deleteaccount.DeleteAccountViewModel
import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder

/**
 * The only dependency is AuthService, taken unqualified and without parameters from the scope.
 */
object ViewModelDefinitionY : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): DeleteAccountViewModel =
        DeleteAccountViewModel(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
        )
}
