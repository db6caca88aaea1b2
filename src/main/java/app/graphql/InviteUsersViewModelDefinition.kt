/*
 * Creates an InviteUsersViewModel for Koin whose only dependency is the unqualified AuthService
 * taken from the scope; any definition parameters passed at resolution are ignored.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.navigation.InviteUsersViewModel

object InviteUsersViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InviteUsersViewModel =
        InviteUsersViewModel(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
        )
}
