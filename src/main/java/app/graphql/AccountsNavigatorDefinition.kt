/*
 * Koin definition that builds a new AccountsNavigatorImpl on each call, resolving both of its
 * constructor dependencies by type from the scope it is invoked on.
 */
package app.graphql

import app.dialog.navigation.ModalNavigator
import app.voip.CurrentActivityTracker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountsNavigatorDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * ModalNavigator resolves before CurrentActivityTracker. Scope parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.dialog.navigation.AccountsNavigatorImpl = app.dialog.navigation.AccountsNavigatorImpl(p1.get<ModalNavigator>(), p1.get<CurrentActivityTracker>())
}
