/*
 * Koin factory that builds a MessagingRepositoryImpl from AuthService and
 * UserPhoneNumberRepositoryImpl. The second is looked up by its implementation class, so that
 * class itself must be registered in the container.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.repository.MessagingRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl

object CustomerRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MessagingRepositoryImpl(
            scope.get(AuthService::class, null, null),
            scope.get(UserPhoneNumberRepositoryImpl::class, null, null)
        )
    }
}
