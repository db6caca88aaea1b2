/*
 * Builds a CustomerRepositoryImpl from AuthService and UserPhoneNumberRepositoryImpl. The declared
 * return type is Any, so callers receive the result without its concrete static type.
 */
package app.graphql

import app.auth2.AuthService
import app.repository.CustomerRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HoldingServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return CustomerRepositoryImpl(p1.get<AuthService>(), p1.get<UserPhoneNumberRepositoryImpl>())
    }
}
