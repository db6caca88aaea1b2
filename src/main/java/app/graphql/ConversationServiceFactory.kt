package app.graphql

import app.dialog.navigation.ErrorCoordinatorImpl
import app.dialog.navigation.ErrorNavigator
import app.dialog.navigation.ModalCoordinator
import lu.a_2
import ou.i_2

/**
 * Builds ErrorCoordinatorImpl from a ModalCoordinator and an ErrorNavigator, in that order.
 */
object ConversationServiceFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return ErrorCoordinatorImpl(
            scope.a(null, ModalCoordinator::class, null),
            scope.a(null, ErrorNavigator::class, null)
        )
    }
}
