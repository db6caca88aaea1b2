/*
 * Koin factory that assembles a ChatDetailsNavigator from the scope's PreferenceStore,
 * PermissionChecker and CustomerNavigator. It returns the navigator typed only as Any, so
 * consumers must cast.
 */
package app.graphql

import permissions.PermissionChecker
import app.navigation2.ChatDetailsNavigator
import app.navigation2.CustomerNavigator
import app.preferences.PreferenceStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatRepositoryDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        ChatDetailsNavigator(p1.get<PreferenceStore>(), p1.get<PermissionChecker>(), p1.get<CustomerNavigator>())
}
