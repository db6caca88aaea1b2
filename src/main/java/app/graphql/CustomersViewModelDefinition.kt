/*
 * Koin definition for CustomersViewModel. The caller passes a CustomerSelectionMode as the first
 * injection parameter, so each caller picks its own mode. The PagedCustomerRepository is resolved
 * from the scope.
 */
package app.graphql

import com.raltafen.chalkboard.routing.CustomerSelectionMode
import app.customers.CustomersViewModel
import app.repository.PagedCustomerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CustomersViewModelDefinition : Function2<Scope, ParametersHolder, CustomersViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CustomersViewModel {
        val selectionMode = p2.component1<CustomerSelectionMode>()
        return CustomersViewModel(p1.get<PagedCustomerRepository>(), selectionMode)
    }
}
