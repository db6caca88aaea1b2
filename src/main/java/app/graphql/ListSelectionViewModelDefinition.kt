/*
 * Builds a ListSelectionViewModel from one scope-resolved dependency and two caller-supplied
 * parameters.
 */
package app.graphql

import com.raltafen.chalkboard.routing.ListSelectionMode
import listselection.ListSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ListSelectionViewModel viewModel
 */
class ListSelectionViewModelDefinition(
) : Function2<Scope, ParametersHolder, ListSelectionViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ListSelectionViewModel {
        // The caller must pass the ListSelectionMode first and the chat id list second; the
        // List<String> element type is erased, so it is not checked at runtime.
        val (selectionMode: ListSelectionMode, chatIds: List<String>) = parameterHolder
        return ListSelectionViewModel(
            scope.get(),
            selectionMode,
            chatIds,
        )
    }
}
