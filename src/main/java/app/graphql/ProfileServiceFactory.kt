package app.graphql

import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import lu.a_2
import ou.i_2

object ProfileServiceFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        val authService: AuthService = scope.a(null, AuthService::class, null)
        val prefs: PreferenceStore = scope.a(null, PreferenceStore::class, null)
        // The constructor takes the preferences first and the auth service second, the reverse of
        // the lookup order.
        return UserPhoneNumberRepositoryImpl(prefs, authService)
    }
}
