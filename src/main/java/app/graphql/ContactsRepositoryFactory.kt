package app.graphql

import app.dialog.navigation.ErrorNavigatorImpl
import app.dialog.navigation.ModalNavigator
import lu.a_2
import ou.i_2

/**
 * Builds ErrorNavigatorImpl around a ModalNavigator; params is unused.
 */
object ContactsRepositoryFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return ErrorNavigatorImpl(scope.a(null, ModalNavigator::class, null))
    }
}
