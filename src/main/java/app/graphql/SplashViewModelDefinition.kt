/*
 * Creates a SplashViewModel for Koin from three unqualified scope dependencies, an AuthService, a
 * UserStatusChecker and a PreferenceStore, passed positionally in that order.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.splash.SplashViewModel
import app.voip.UserStatusChecker

object SplashViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each get call resolves in argument order, and the first type with no definition in the scope
     * stops construction with a Koin exception.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SplashViewModel =
        SplashViewModel(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = UserStatusChecker::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = PreferenceStore::class,
            ),
        )
}
