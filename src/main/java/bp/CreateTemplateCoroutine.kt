package bp

import androidx.emoji2.text.d
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import app.graphql.CreateTemplateMutation
import phonebook.helpers.isKnownApolloError
import app.codec.j_2
import app.business.model.MessageTemplateActionResult

/**
 * Creates a template and posts it as a CREATED result. searchTerm is sent along with the mutation.
 */
class CreateTemplateCoroutine(val name: String, val content: String, val viewModel: TemplateViewModel) {
    suspend operator fun invoke() {
        try {
            val mutation = CreateTemplateMutation(
                    name,
                    content,
                    j_2(viewModel.searchTerm, true)
            )
            val response = viewModel.dataService.client().a(mutation).d()

            // The first entry of c, if any, is rethrown as ApolloErrorException so it is handled
            // by the catch below.
            response.c?.firstOrNull()?.let { error ->
                throw ApolloErrorException(error)
            }

            // If any link in this chain is null, nothing is posted and no error is raised.
            response.b?.createConversationMessageTemplate?.conversationMessageTemplate?.fragments?.messageTemplate?.let { template ->
                viewModel.editedTemplate.value = MessageTemplateActionResult(MessageTemplate(
                        id = template.id,
                        name = template.name,
                        content = template.content
                ), TemplateAction.CREATED)
            }
        } catch (e: Exception) {
            // Known Apollo errors go to saveError; every other exception goes to fetchError.
            if (e.isKnownApolloError()) {
                viewModel.saveError.value = e
            } else {
                viewModel.fetchError.value = e
            }
        }
    }
}
