package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.navigation.InviteUsersViewModel2

/**
 * Builds InviteUsersViewModel2 from AuthService alone; params is unused.
 */
object InboxViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return InviteUsersViewModel2(scope.get(AuthService::class, null, null))
    }
}
