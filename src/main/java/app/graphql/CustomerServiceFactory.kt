/*
 * Koin factory that builds a ChatRepositoryImpl from AuthService and the concrete
 * UserPhoneNumberRepositoryImpl. These are the same two dependencies, in the same order, that
 * CustomerRepositoryFactory uses.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.repository.ChatRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl

object CustomerServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ChatRepositoryImpl(
            scope.get(AuthService::class, null, null),
            scope.get(UserPhoneNumberRepositoryImpl::class, null, null)
        )
    }
}
