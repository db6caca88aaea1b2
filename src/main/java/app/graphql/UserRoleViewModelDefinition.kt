/*
 * Builds a UserRoleViewModel for Koin, resolving its only constructor argument from the scope;
 * nothing is read from the passed parameters.
 */
package app.graphql

import app.navigation.UserRoleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the UserRoleViewModel viewModel
 */
class UserRoleViewModelDefinition(
) : Function2<Scope, ParametersHolder, UserRoleViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UserRoleViewModel = UserRoleViewModel(
            scope.get(),
        )
}
