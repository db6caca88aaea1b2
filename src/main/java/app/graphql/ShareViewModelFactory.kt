/*
 * Koin factory that builds a MultiSelectContactsImportViewModel from AuthService and the
 * ContactsRepository interface. Whichever implementation is bound to that interface in the
 * container is the one used.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.evvato.internal.MultiSelectContactsImportViewModel
import app.repository.ContactsRepository

object ShareViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MultiSelectContactsImportViewModel(
            scope.get(AuthService::class, null, null),
            scope.get(ContactsRepository::class, null, null)
        )
    }
}
