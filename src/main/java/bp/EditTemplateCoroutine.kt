/*
 * Sends the update mutation for templateId with the new name and content plus the view model's
 * current search term, then publishes the updated template as an EDITED result on editedTemplate.
 * Its error handling matches template creation: the first server error is rethrown, and failures
 * are split between saveError and fetchError.
 */
package bp

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import app.graphql.UpdateTemplateMutation
import phonebook.helpers.isKnownApolloError
import app.business.model.MessageTemplateActionResult

class EditTemplateCoroutine(val templateId: String, val name: String, val content: String, val viewModel: TemplateViewModel) {
    suspend operator fun invoke() {
        try {
            val mutation = UpdateTemplateMutation(
                    templateId,
                    name,
                    content,
                    Input.optional(viewModel.searchTerm)
            )
            val response = viewModel.dataService.getApolloClient().mutate(mutation).await()

            // The first error, if any, is rethrown as ApolloErrorException so it is handled
            // by the catch below.
            response.errors?.firstOrNull()?.let { error ->
                throw ApolloErrorException(error)
            }

            // The published template is rebuilt from the server response, not from the name and
            // content passed in; if any part of this path is null, nothing is published.
            response.data?.updateConversationMessageTemplate?.conversationMessageTemplate?.fragments?.messageTemplate?.let { template ->
                viewModel.editedTemplate.value = MessageTemplateActionResult(MessageTemplate(
                        id = template.id,
                        name = template.name,
                        content = template.content
                ), TemplateAction.EDITED)
            }
        } catch (e: Exception) {
            // Only errors recognised by isKnownApolloError reach saveError.
            if (e.isKnownApolloError()) {
                viewModel.saveError.value = e
            } else {
                viewModel.fetchError.value = e
            }
        }
    }
}
