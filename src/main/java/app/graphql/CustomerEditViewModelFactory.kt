/*
 * Builds a CustomerEditViewModel from five positional caller values plus two repositories and a
 * preference store taken from the scope. Values are read by index and type, so a caller that swaps
 * two slots gets an exception, not a view model. The constructor takes PagedCustomerRepository and
 * ConversationRepository first, then the five values in slot order, and PreferenceStore last.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.PreferenceStore
import app.repository.ConversationRepository
import app.repository.PagedCustomerRepository
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ImportedContact
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel

object CustomerEditViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Positional arguments are customer, conversation, phone number, imported contact and
        // mode. Slots 1 and 3 are typed nullable; slots 0, 2 and 4 are not.
        val customer: Customer = params.elementAt(0, Customer::class)
        val conversation: Conversation? = params.elementAt(1, Conversation::class)
        val phoneNumber: String = params.elementAt(2, String::class)
        val importedContact: ImportedContact? = params.elementAt(3, ImportedContact::class)
        val mode: CustomerSelectionMode = params.elementAt(4, CustomerSelectionMode::class)
        return CustomerEditViewModel(
            scope.get(PagedCustomerRepository::class, null, null),
            scope.get(ConversationRepository::class, null, null),
            customer,
            conversation,
            phoneNumber,
            importedContact,
            mode,
            scope.get(PreferenceStore::class, null, null)
        )
    }
}
