/*
 * Koin factory that builds a FirebaseInstallationHandler from the error logger, the preference
 * store and the auth-state store, in that order. The store is resolved by the AuthStateStore type,
 * so it is whichever implementation the container binds there.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.ErrorLogger
import app.auth.AuthStateStore
import app.preferences.PreferenceStore
import app.voip.FirebaseInstallationHandler

object MessagingServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FirebaseInstallationHandler(
            scope.get(ErrorLogger::class, null, null),
            scope.get(PreferenceStore::class, null, null),
            scope.get(AuthStateStore::class, null, null)
        )
    }
}
