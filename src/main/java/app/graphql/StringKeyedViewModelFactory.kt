package app.graphql

import app.auth2.AuthService
import app.repository.ContactListRepository
import app.repository.ListsRepository2
import app.repository.UserPhoneNumberRepositoryImpl
import lu.a_2
import ou.i_2

object StringKeyedViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        // Slot 0 must hold the list id string. It is passed first, ahead of the three looked-up
        // dependencies.
        val listId: String = params.a(0, String::class)
        return ContactListRepository(
            listId,
            scope.a(null, ListsRepository2::class, null),
            scope.a(null, AuthService::class, null),
            scope.a(null, UserPhoneNumberRepositoryImpl::class, null)
        )
    }
}
