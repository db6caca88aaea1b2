/*
 * Creates a DeleteAccountViewModel for Koin from the scope's unqualified AuthService and ignores
 * the parameters, so each call of invoke builds a new view model from that same dependency.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.deleteaccount.DeleteAccountViewModel

object DeleteAccountViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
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
