/*
 * Builds a ChatsViewModel for Koin, resolving all three constructor arguments from the scope by
 * their declared types and ignoring any parameters passed in.
 */
package app.graphql

import chats.ChatsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ChatsViewModel viewModel
 */
class ChatsViewModelDefinition(
) : Function2<Scope, ParametersHolder, ChatsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChatsViewModel = ChatsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
