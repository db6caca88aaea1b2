package app.graphql

import app.repository.CustomerListsRepository
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CustomerListsRepositoryDefinition : Function2<Scope, ParametersHolder, CustomerListsRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CustomerListsRepository {
        // The phone number comes in as the first parameter, following the same contract as
        // ListExcludedCustomerRepositoryDefinition and ListsRepositoryDefinition.
        val phoneNumber = p2.component1<String>()
        return CustomerListsRepository(
            p1.get<AuthService>(),
            p1.get<UserPhoneNumberRepositoryImpl>(),
            phoneNumber
        )
    }
}
