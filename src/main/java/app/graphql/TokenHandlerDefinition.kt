/*
 * A Koin definition that constructs a new TokenHandlerImpl on every invoke, taking each of its
 * dependencies from the scope by type.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.voip.TokenHandlerImpl

/**
 * Four positional dependencies in order: AuthService, PreferenceStore, AnalyticsTracker,
 * ErrorLogger. All are unqualified lookups made with no parameters; the definition's own
 * parameters are ignored.
 */
object TokenHandlerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Lookups run in argument order, so a missing AuthService binding fails before PreferenceStore
     * is looked up. The constructor runs only after all four resolve.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenHandlerImpl =
        TokenHandlerImpl(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = PreferenceStore::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AnalyticsTracker::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = ErrorLogger::class,
            ),
        )
}
