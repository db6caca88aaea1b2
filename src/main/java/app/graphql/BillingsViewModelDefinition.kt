/*
 * Builds a BillingsViewModel for Koin, resolving its single constructor argument from the scope by
 * the parameter's declared type and ignoring any passed parameters.
 */
package app.graphql

import billing.BillingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the BillingsViewModel viewModel
 */
class BillingsViewModelDefinition(
) : Function2<Scope, ParametersHolder, BillingsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BillingsViewModel = BillingsViewModel(
            scope.get(),
        )
}
