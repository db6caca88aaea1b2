/*
 * A Koin definition that builds a new UserStatusChecker on each invoke. It resolves AuthService,
 * UserPhoneNumberRepositoryImpl and PreferenceStore from the scope by type, in that order, and
 * never reads p2.
 */
package app.graphql

import app.voip.UserStatusChecker
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import app.preferences.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UserStatusCheckerDefinition : Function2<Scope, ParametersHolder, UserStatusChecker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserStatusChecker {
        // PhoneNumberSettingsViewModelDefinition resolves UserStatusChecker from its scope, so this definition must
        // be reachable there.
        return UserStatusChecker(
            p1.get<AuthService>(),
            p1.get<UserPhoneNumberRepositoryImpl>(),
            p1.get<PreferenceStore>()
        )
    }
}
