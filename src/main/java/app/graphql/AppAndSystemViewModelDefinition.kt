package app.graphql

import app.dialog.navigation.AppAndSystemViewModel
import app.dialog.navigation.AppAndSystemCoordinator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AppAndSystemViewModelDefinition : Function2<Scope, ParametersHolder, AppAndSystemViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppAndSystemViewModel {
        // AppAndSystemCoordinator is the only dependency. If it has no definition, the view model
        // cannot be created.
        return AppAndSystemViewModel(p1.get<AppAndSystemCoordinator>())
    }
}
