package app.graphql

import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth.AuthStateStore
import vm.TokenRefreshInterceptor
import lu.a_2
import ou.i_2

/**
 * Builds TokenRefreshInterceptor, not a view model, from the auth state store, analytics and the
 * error logger.
 */
object VmFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return TokenRefreshInterceptor(
            scope.a(null, AuthStateStore::class, null),
            scope.a(null, AnalyticsTracker::class, null),
            scope.a(null, ErrorLogger::class, null)
        )
    }
}
