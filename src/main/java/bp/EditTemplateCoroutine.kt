package bp

import androidx.emoji2.text.d
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import app.graphql.UpdateTemplateMutation
import phonebook.helpers.isKnownApolloError
import app.codec.j_2
import app.business.model.MessageTemplateActionResult

/**
 * Updates a template by id and posts it as an EDITED result. searchTerm is sent along with the
 * mutation.
 */
class EditTemplateCoroutine(val templateId: String, val name: String, val content: String, val viewModel: TemplateViewModel) {
    suspend operator fun invoke() {
        try {
            val mutation = UpdateTemplateMutation(
                    templateId,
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
            response.b?.updateConversationMessageTemplate?.conversationMessageTemplate?.fragments?.messageTemplate?.let { template ->
                viewModel.editedTemplate.value = MessageTemplateActionResult(MessageTemplate(
                        id = template.id,
                        name = template.name,
                        content = template.content
                ), TemplateAction.EDITED)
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
