/*
 * Creates a PermissionAwareNavigator for Koin from three unqualified scope dependencies: an
 * AnalyticsTracker, a PermissionChecker and a CustomerNavigator, passed positionally in that
 * order. Definition parameters are not used.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.navigation2.CustomerNavigator
import app.navigation2.PermissionAwareNavigator
import app.permissions.PermissionChecker

object PermissionAwareNavigatorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The CustomerNavigator passed in is whatever the scope binds for that type, so module setup
     * decides which implementation this navigator receives.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PermissionAwareNavigator =
        PermissionAwareNavigator(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AnalyticsTracker::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = PermissionChecker::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = CustomerNavigator::class,
            ),
        )
}
