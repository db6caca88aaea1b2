/*
 * Koin factory that builds an ErrorCoordinatorImpl from the scope's ModalCoordinator and
 * ErrorNavigator, passed in that order. Both must already be registered, and caller parameters are
 * ignored.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dialog.navigation.ErrorCoordinatorImpl
import app.dialog.navigation.ErrorNavigator
import app.dialog.navigation.ModalCoordinator

object ConversationServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ErrorCoordinatorImpl(
            scope.get(ModalCoordinator::class, null, null),
            scope.get(ErrorNavigator::class, null, null)
        )
    }
}
