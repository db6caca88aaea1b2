/*
 * Builds a UsersViewModel for Koin, with all three constructor arguments looked up in the scope by
 * their declared types rather than taken from parameters.
 */
package app.graphql

import app.navigation.UsersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the UsersViewModel viewModel
 */
class UsersViewModelDefinition(
) : Function2<Scope, ParametersHolder, UsersViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UsersViewModel = UsersViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
