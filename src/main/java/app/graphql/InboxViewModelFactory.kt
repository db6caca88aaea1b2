package app.graphql

import app.auth2.AuthService
import app.navigation.InviteUsersViewModel2
import lu.a_2
import ou.i_2

/**
 * Builds InviteUsersViewModel2 from AuthService alone; params is unused.
 */
object InboxViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return InviteUsersViewModel2(scope.a(null, AuthService::class, null))
    }
}
