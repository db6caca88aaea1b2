/*
 * Koin definition that builds PhoneNumberSettingsViewModel from the AuthService and
 * UserStatusChecker resolved in the scope, passed in that constructor order. It reads no injection
 * parameters.
 */
package app.graphql

import app.phonenumber.PhoneNumberSettingsViewModel
import app.auth2.AuthService
import app.voip.UserStatusChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PhoneNumberSettingsViewModelDefinition : Function2<Scope, ParametersHolder, PhoneNumberSettingsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PhoneNumberSettingsViewModel {
        return PhoneNumberSettingsViewModel(
            p1.get<AuthService>(),
            p1.get<UserStatusChecker>()
        )
    }
}
