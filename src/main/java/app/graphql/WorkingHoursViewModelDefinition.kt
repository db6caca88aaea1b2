/*
 * Koin definition that builds WorkingHoursViewModel from PreferenceStore, AuthService and
 * UserPhoneNumberRepositoryImpl resolved in the scope, in that constructor order. It reads no
 * injection parameters.
 */
package app.graphql

import app.preferences.PreferenceStore
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import app.workinghours.WorkingHoursViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WorkingHoursViewModelDefinition : Function2<Scope, ParametersHolder, WorkingHoursViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WorkingHoursViewModel {
        return WorkingHoursViewModel(
            p1.get<PreferenceStore>(),
            p1.get<AuthService>(),
            p1.get<UserPhoneNumberRepositoryImpl>()
        )
    }
}
