package app.graphql

import app.repository.ListsRepositoryImpl
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ListsRepositoryDefinition : Function2<Scope, ParametersHolder, ListsRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ListsRepositoryImpl {
        // The first parameter is the phone number, under the same positional contract as
        // ListExcludedCustomerRepositoryDefinition and CustomerListsRepositoryDefinition.
        val phoneNumber = p2.component1<String>()
        return ListsRepositoryImpl(
            p1.get<AuthService>(),
            p1.get<UserPhoneNumberRepositoryImpl>(),
            phoneNumber
        )
    }
}
