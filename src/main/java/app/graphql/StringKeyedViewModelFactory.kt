/*
 * Builds a ContactListRepository bound to one list id, which the caller passes as the only
 * positional value, plus the scope's ListsRepository, AuthService and
 * UserPhoneNumberRepositoryImpl. Each call creates a new repository, so different ids give
 * separate instances.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.repository.ContactListRepository
import app.repository.ListsRepository
import app.repository.UserPhoneNumberRepositoryImpl

object StringKeyedViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val listId: String = params.elementAt(0, String::class)
        return ContactListRepository(
            listId,
            scope.get(ListsRepository::class, null, null),
            scope.get(AuthService::class, null, null),
            scope.get(UserPhoneNumberRepositoryImpl::class, null, null)
        )
    }
}
