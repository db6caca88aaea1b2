package app.graphql

import app.auth2.AuthService
import app.repository.ChatRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import lu.a_2
import ou.i_2

/**
 * Builds ChatRepositoryImpl from AuthService and the concrete phone-number repository.
 */
object CustomerServiceFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return ChatRepositoryImpl(
            scope.a(null, AuthService::class, null),
            scope.a(null, UserPhoneNumberRepositoryImpl::class, null)
        )
    }
}
