/*
 * Koin factory that wraps the container's ModalNavigator in an ErrorNavigatorImpl. It does not
 * read the caller's parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dialog.navigation.ErrorNavigatorImpl
import app.dialog.navigation.ModalNavigator

object ContactsRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ErrorNavigatorImpl(scope.get(ModalNavigator::class, null, null))
    }
}
