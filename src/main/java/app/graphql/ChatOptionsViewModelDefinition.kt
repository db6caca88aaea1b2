/*
 * Builds a ChatOptionsViewModel from two caller-supplied parameters plus one dependency resolved
 * from the Koin scope.
 */
package app.graphql

import app.chatdetail.ChatOptionsViewModel
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the ChatOptionsViewModel viewModel
 */
class ChatOptionsViewModelDefinition(
) : Function2<Scope, ParametersHolder, ChatOptionsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChatOptionsViewModel {
        // Parameters are read by position, so the caller must pass the Conversation first and the
        // Customer second; a missing or differently typed value fails here.
        val (conversation: Conversation, customer: Customer) = parameterHolder
        return ChatOptionsViewModel(
            conversation,
            customer,
            scope.get(),
        )
    }
}
