/*
 * Builds a ViewerViewModel from a ViewerInput that the caller passes in slot 0, together with the
 * scope's AuthService and ConversationRepository. The input is the constructor's first argument,
 * ahead of the two services.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.chat.viewer.ViewerViewModel
import app.repository.ConversationRepository
import com.raltafen.chalkboard.models.ViewerInput

object ViewerViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val viewerInput: ViewerInput = params.elementAt(0, ViewerInput::class)
        return ViewerViewModel(
            viewerInput,
            scope.get(AuthService::class, null, null),
            scope.get(ConversationRepository::class, null, null)
        )
    }
}
