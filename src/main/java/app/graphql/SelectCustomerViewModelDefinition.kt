package app.graphql

import app.repository.PagedCustomerRepository
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the SelectCustomerViewModel viewModel
 */
class SelectCustomerViewModelDefinition(
) : Function2<Scope, ParametersHolder, SelectCustomerViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SelectCustomerViewModel {
        // The PagedCustomerRepository is passed in by the caller rather than resolved from the scope, and
        // must come before the CustomerSelectionMode.
        val (existingListsRepository: PagedCustomerRepository, mode: CustomerSelectionMode) = parameterHolder
        return SelectCustomerViewModel(
            existingListsRepository,
            mode,
            scope.get(),
            scope.get(),
        )
    }
}
