/*
 * Koin factory for the invite-by-email view model. AuthService is its only dependency from the
 * container, so that is the one registration it needs.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.navigation.InviteUsersEmailViewModel

/**
 * Builds InviteUsersEmailViewModel from AuthService alone; params is unused.
 */
object InboxViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return InviteUsersEmailViewModel(scope.get(AuthService::class, null, null))
    }
}
