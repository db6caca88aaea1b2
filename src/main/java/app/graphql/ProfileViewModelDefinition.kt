/*
 * Builds a ProfileViewModel for Koin, supplying its one constructor argument from the scope and
 * ignoring any parameters the caller passes.
 */
package app.graphql

import app.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ProfileViewModel viewModel
 */
class ProfileViewModelDefinition(
) : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ProfileViewModel = ProfileViewModel(
            scope.get(),
        )
}
