/*
 * Koin definition for ListExcludedCustomerRepositoryImpl. The phone number string must be the
 * first injection parameter, and AuthService plus UserPhoneNumberRepositoryImpl are resolved from
 * the scope. Each call builds a repository for whatever phone number the caller passes.
 */
package app.graphql

import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import app.repository.ListExcludedCustomerRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ListExcludedCustomerRepositoryDefinition : Function2<Scope, ParametersHolder, ListExcludedCustomerRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ListExcludedCustomerRepositoryImpl {
        val phoneNumber = p2.component1<String>()
        return ListExcludedCustomerRepositoryImpl(
            p1.get<AuthService>(),
            p1.get<UserPhoneNumberRepositoryImpl>(),
            phoneNumber
        )
    }
}
