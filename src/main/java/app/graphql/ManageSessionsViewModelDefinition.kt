/*
 * Koin definition that constructs a ManageSessionsViewModel, resolving its one dependency through
 * the reified Scope.get.
 */
package app.graphql

import app.settings.ManageSessionsViewModel
import app.auth2.AuthService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Function2 over Scope and ParametersHolder matches Koin's definition shape.
 */
object ManageSessionsViewModelDefinition : Function2<Scope, ParametersHolder, ManageSessionsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ManageSessionsViewModel {
        // Builds ManageSessionsViewModel from AuthService alone. Parameters are ignored.
        return ManageSessionsViewModel(p1.get<AuthService>())
    }
}
