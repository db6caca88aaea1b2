package app.graphql

import app.auth2.AuthService
import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.navigation.InviteUsersViewModel

/**
 * Depends only on AuthService, resolved unqualified; the parameters holder passed in is ignored.
 */
object ViewModelDefinitionX0 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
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
