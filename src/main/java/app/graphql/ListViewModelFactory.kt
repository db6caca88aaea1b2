package app.graphql

import app.auth2.AuthService
import app.navigation.UpdateUserStatusViewModel
import app.repository.UserPhoneNumberRepositoryImpl
import lu.a_2
import ou.i_2

/**
 * Builds UpdateUserStatusViewModel, which takes the concrete UserPhoneNumberRepositoryImpl rather
 * than an interface.
 */
object ListViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return UpdateUserStatusViewModel(
            scope.a(null, AuthService::class, null),
            scope.a(null, UserPhoneNumberRepositoryImpl::class, null)
        )
    }
}
