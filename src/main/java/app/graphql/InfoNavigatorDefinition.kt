/*
 * Koin definition that builds an InfoNavigatorImpl around the ModalNavigator resolved from the
 * scope. Injection parameters are ignored.
 */
package app.graphql

import app.dialog.navigation.InfoNavigatorImpl
import app.dialog.navigation.ModalNavigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InfoNavigatorDefinition : Function2<Scope, ParametersHolder, InfoNavigatorImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InfoNavigatorImpl {
        return InfoNavigatorImpl(p1.get<ModalNavigator>())
    }
}
