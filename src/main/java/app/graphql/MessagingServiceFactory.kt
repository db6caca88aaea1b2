package app.graphql

import app.analytics.ErrorLogger
import app.auth.AuthStateStore
import app.preferences.PreferenceStore
import app.voip.FirebaseInstallationHandler
import ou.i_2
import lu.a_2

/**
 * Builds FirebaseInstallationHandler. The argument order is error logger, preferences, then auth
 * state store.
 */
object MessagingServiceFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return FirebaseInstallationHandler(
            scope.a(null, ErrorLogger::class, null),
            scope.a(null, PreferenceStore::class, null),
            scope.a(null, AuthStateStore::class, null)
        )
    }
}
