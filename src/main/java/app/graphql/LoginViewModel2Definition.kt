/*
 * Wires a LoginViewModel2 for Koin from five unqualified scope dependencies: AuthService,
 * AudioRecorderApi, UserStatusChecker, ErrorLogger and PreferenceStore.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.ErrorLogger
import app.auth2.AuthService
import app.login.LoginViewModel2
import app.preferences.PreferenceStore
import app.voip.AudioRecorderApi
import app.voip.UserStatusChecker

object LoginViewModel2Definition : (Scope, ParametersHolder) -> Any {
    /**
     * Arguments are positional, so the get calls must stay in the constructor's parameter order.
     * They also resolve in that order, and a missing definition stops creation at the first get
     * that fails.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginViewModel2 =
        LoginViewModel2(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AudioRecorderApi::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = UserStatusChecker::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = ErrorLogger::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = PreferenceStore::class,
            ),
        )
}
