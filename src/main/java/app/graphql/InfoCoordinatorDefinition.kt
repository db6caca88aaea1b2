/*
 * Koin definition that wires an InfoCoordinatorImpl to a ModalCoordinator and an InfoNavigator,
 * both resolved from the scope. Both bindings must be resolvable before this definition runs.
 */
package app.graphql

import app.dialog.navigation.InfoCoordinatorImpl
import app.dialog.navigation.ModalCoordinator
import app.dialog.navigation.InfoNavigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InfoCoordinatorDefinition : Function2<Scope, ParametersHolder, InfoCoordinatorImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InfoCoordinatorImpl {
        return InfoCoordinatorImpl(p1.get<ModalCoordinator>(), p1.get<InfoNavigator>())
    }
}
