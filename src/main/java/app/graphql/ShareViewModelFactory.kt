package app.graphql

import app.auth2.AuthService
import app.evvato.internal.MultiSelectContactsImportViewModel
import app.repository.ContactsRepository
import lu.a_2
import ou.i_2

/**
 * Builds MultiSelectContactsImportViewModel, which takes the ContactsRepository type, not
 * ContactsRepositoryImpl.
 */
object ShareViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return MultiSelectContactsImportViewModel(
            scope.a(null, AuthService::class, null),
            scope.a(null, ContactsRepository::class, null)
        )
    }
}
