/*
 * Builds a CustomerProfileViewModel from four caller values and three repositories resolved from
 * the scope. The caller supplies the customer, the selection mode and two repository objects, in
 * that order, and each is read by position and type. The two repositories in slots 2 and 3 come
 * from the caller, not the container, so each call site decides which instances the view model
 * works with.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.customers.ui.CustomerProfileViewModel
import app.repository.ConversationRepository
import app.repository.CustomerListsRepositoryContract
import app.repository.ExcludedCustomerListRepository
import app.repository.ListsRepository
import app.repository.PagedCustomerRepository
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode

object CustomerSelectionViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val customer: Customer = params.elementAt(0, Customer::class)
        val customerSelectionMode: CustomerSelectionMode =
            params.elementAt(1, CustomerSelectionMode::class)
        val excludedCustomerListRepository: ExcludedCustomerListRepository =
            params.elementAt(2, ExcludedCustomerListRepository::class)
        val customerListsRepositoryContract: CustomerListsRepositoryContract =
            params.elementAt(3, CustomerListsRepositoryContract::class)
        // Caller values come first, then ListsRepository, PagedCustomerRepository and
        // ConversationRepository.
        return CustomerProfileViewModel(
            customer,
            customerSelectionMode,
            excludedCustomerListRepository,
            customerListsRepositoryContract,
            scope.get(ListsRepository::class, null, null),
            scope.get(PagedCustomerRepository::class, null, null),
            scope.get(ConversationRepository::class, null, null)
        )
    }
}
