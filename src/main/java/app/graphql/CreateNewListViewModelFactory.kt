/*
 * Builds a CreateNewListViewModel from five caller-supplied positional values plus the scope's
 * ListsRepository. The caller must pass mode, selected list, customer, initial-edit flag and
 * selection mode in exactly that order, because each is read by index and type. The repository is
 * the first constructor argument, followed by the five values in read order.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.lists.CreateNewListViewModel
import app.repository.ListsRepository
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode

object CreateNewListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val mode: CreateNewListMode = params.elementAt(0, CreateNewListMode::class)
        val selectedCustomers: MessagingList = params.elementAt(1, MessagingList::class)
        // Only slot 2 is typed nullable here, so this is the one value a caller may leave null.
        val customer: Customer? = params.elementAt(2, Customer::class)
        val isInInitialEdit: Boolean = params.elementAt(3, Boolean::class)
        val customerSelectionMode: CustomerSelectionMode = params.elementAt(4, CustomerSelectionMode::class)
        return CreateNewListViewModel(
            scope.get(ListsRepository::class, null, null),
            mode,
            selectedCustomers,
            customer,
            isInInitialEdit,
            customerSelectionMode
        )
    }
}
