/*
 * Koin factory for UserPhoneNumberRepositoryImpl, the concrete class that several other factories
 * here look up directly. It resolves AuthService before PreferenceStore but passes them to the
 * constructor in the reverse order.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl

object ProfileServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val authService: AuthService = scope.get(AuthService::class, null, null)
        val prefs: PreferenceStore = scope.get(PreferenceStore::class, null, null)
        return UserPhoneNumberRepositoryImpl(prefs, authService)
    }
}
