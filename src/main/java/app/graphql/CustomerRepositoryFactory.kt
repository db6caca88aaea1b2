package app.graphql

import app.auth2.AuthService
import app.repository.MessagingRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import lu.a_2
import ou.i_2

/**
 * Builds MessagingRepositoryImpl from the same two inputs that CustomerServiceFactory uses.
 */
object CustomerRepositoryFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return MessagingRepositoryImpl(
            scope.a(null, AuthService::class, null),
            scope.a(null, UserPhoneNumberRepositoryImpl::class, null)
        )
    }
}
