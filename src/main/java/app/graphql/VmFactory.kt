/*
 * Koin factory that builds a TokenRefreshInterceptor from the scope's AuthStateStore,
 * AnalyticsTracker and ErrorLogger, in that order. It takes no caller parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth.AuthStateStore
import vm.TokenRefreshInterceptor

object VmFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TokenRefreshInterceptor(
            scope.get(AuthStateStore::class, null, null),
            scope.get(AnalyticsTracker::class, null, null),
            scope.get(ErrorLogger::class, null, null)
        )
    }
}
