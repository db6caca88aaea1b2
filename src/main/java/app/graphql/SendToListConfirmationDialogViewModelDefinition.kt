/*
 * Builds a SendToListConfirmationDialogViewModel from a caller-supplied MessagingList and chat id
 * plus four dependencies resolved from the Koin scope.
 */
package app.graphql

import app.chat.SendToListConfirmationDialogViewModel
import com.raltafen.chalkboard.models.MessagingList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the SendToListConfirmationDialogViewModel viewModel
 */
class SendToListConfirmationDialogViewModelDefinition(
) : Function2<Scope, ParametersHolder, SendToListConfirmationDialogViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SendToListConfirmationDialogViewModel {
        // Read by position: the MessagingList must be passed first and the chat id String second,
        // matching the first two constructor arguments.
        val (messagingList: MessagingList, chatId: String) = parameterHolder
        return SendToListConfirmationDialogViewModel(
            messagingList,
            chatId,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
