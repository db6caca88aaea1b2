/*
 * Koin definition that constructs ProfileNavigatorImpl from three dependencies fetched by explicit
 * class from the given scope; the function type returns Any, and only the override narrows the
 * result to ProfileNavigatorImpl.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.dialog.navigation.AccountCoordinator
import app.navigation2.ProfileNavigatorImpl
import app.voip.AudioRecorderApi

/**
 * Dependencies are passed positionally as AuthService, AudioRecorderApi, then AccountCoordinator,
 * each resolved unqualified and without parameters; definition parameters are not used.
 */
object ProfileNavigatorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each get call resolves on its own, so creation stops at the first of the three types that
     * the scope cannot provide.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileNavigatorImpl =
        ProfileNavigatorImpl(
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
                clazz = AccountCoordinator::class,
            ),
        )
}
