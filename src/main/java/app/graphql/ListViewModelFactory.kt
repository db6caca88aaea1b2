/*
 * Koin factory that builds an UpdateUserStatusViewModel from the scope's AuthService and
 * UserPhoneNumberRepositoryImpl, the latter looked up by its concrete class. It ignores caller
 * parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.navigation.UpdateUserStatusViewModel
import app.repository.UserPhoneNumberRepositoryImpl

object ListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return UpdateUserStatusViewModel(
            scope.get(AuthService::class, null, null),
            scope.get(UserPhoneNumberRepositoryImpl::class, null, null)
        )
    }
}
