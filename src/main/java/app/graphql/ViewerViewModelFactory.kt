package app.graphql

import app.auth2.AuthService
import app.chat.viewer.ViewerViewModel
import app.repository.ConversationRepository
import com.raltafen.chalkboard.models.ViewerInput
import lu.a_2
import ou.i_2

object ViewerViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        // Slot 0 must hold a ViewerInput. It is passed ahead of AuthService and
        // ConversationRepository.
        val viewerInput: ViewerInput = params.a(0, ViewerInput::class)
        return ViewerViewModel(
            viewerInput,
            scope.a(null, AuthService::class, null),
            scope.a(null, ConversationRepository::class, null)
        )
    }
}
