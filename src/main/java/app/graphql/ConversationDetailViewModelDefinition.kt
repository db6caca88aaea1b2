/*
 * Builds a ChatDetailViewModel: the first five constructor arguments come from the caller's
 * parameters, and the remaining six are resolved from the Koin scope by type.
 */
package app.graphql

import app.chatdetail.ChatDetailViewModel
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ChatDetailViewModel viewModel
 */
class ConversationDetailViewModelDefinition(
) : Function2<Scope, ParametersHolder, ChatDetailViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChatDetailViewModel {
        // Destructured by position, so parameters must arrive as Conversation, Customer, customer
        // name, list id, then branch id; swapping the three Strings goes unnoticed because they
        // share a type.
        val (
            conversation: Conversation,
            customer: Customer,
            customerName: String,
            listId: String,
            branchId: String,
        ) = parameterHolder
        return ChatDetailViewModel(
            conversation,
            customer,
            customerName,
            listId,
            branchId,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
