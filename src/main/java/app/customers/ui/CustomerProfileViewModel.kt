package app.customers.ui

import androidx.lifecycle.ViewModel
import app.repository.ConversationRepository
import app.repository.CustomerListsRepositoryContract
import app.repository.ExcludedCustomerListRepository
import app.repository.ListsRepository
import app.repository.PagedCustomerRepository
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode

/**
 * The customer profile's state: the customer shown, with the repositories of its lists, as
 * app/graphql/CustomerSelectionViewModelFactory builds it (the first four from the caller).
 */
class CustomerProfileViewModel(
    customer: Customer,
    val customerSelectionMode: CustomerSelectionMode,
    val excludedListsRepository: ExcludedCustomerListRepository,
    val includedListsRepository: CustomerListsRepositoryContract,
    val listsRepository: ListsRepository,
    val customerRepository: PagedCustomerRepository,
    val chatRepository: ConversationRepository,
) : ViewModel() {
    /** Null once the customer is gone (deleted); the profile's actions then do nothing. */
    var customer: Customer? = customer

    /**
     * Whether the customer is blocked, as the rest of the app tells it (Customer.hasPreferredPhone: no unblocked phone
     * number, or the customer itself blocked); the profile's block button offers unblock then.
     */
    fun isBlocked(): Boolean = customer?.hasPreferredPhone() == true
}
