/*
 * Builds an AutoReplyViewModel for Koin from the scope's PreferenceStore and AuthService.
 */
package app.graphql

import app.auth2.AuthService
import app.preferences.PreferenceStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AutoReplyViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): app.autoreply.AutoReplyViewModel {
        // AuthService is resolved before PreferenceStore
        val authService = p1.get<AuthService>()
        // The constructor takes PreferenceStore first and AuthService second, the reverse of
        // lookup order. Only the order of the get calls decides which dependency resolves first.
        return app.autoreply.AutoReplyViewModel(p1.get<PreferenceStore>(), authService)
    }
}
