/*
 * Koin definition that builds SettingsViewModel from the AuthService and PreferenceStore resolved
 * in the scope. Any injection parameters passed by the caller are ignored.
 */
package app.graphql

import app.ui.nav.SettingsViewModel
import app.auth2.AuthService
import app.preferences.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            p1.get<AuthService>(),
            p1.get<PreferenceStore>()
        )
    }
}
