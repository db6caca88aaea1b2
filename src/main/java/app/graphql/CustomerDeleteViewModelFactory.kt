/*
 * Koin factory for CustomerDeleteViewModel. It takes two required positional parameters, the
 * customer id string first and then a CustomerDeleteViewModelCallback. It resolves the paged
 * customer repository and the conversation repository from the scope, and passes both repositories
 * ahead of the two parameters.
 */
package app.graphql

import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback
import app.customers.delete.CustomerDeleteViewModel
import app.repository.PagedCustomerRepository
import app.repository.ConversationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CustomerDeleteViewModelFactory : Function2<Scope, ParametersHolder, CustomerDeleteViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CustomerDeleteViewModel {
        val customerId = p2.component1<String>()
        val callback = p2.component2<CustomerDeleteViewModelCallback>()
        return CustomerDeleteViewModel(
            p1.get<PagedCustomerRepository>(),
            p1.get<ConversationRepository>(),
            customerId,
            callback
        )
    }
}
