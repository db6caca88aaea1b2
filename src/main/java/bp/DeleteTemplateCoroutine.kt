/*
 * Sends the delete mutation for the given id and, on success, posts a DELETED result on
 * editedTemplate; every failure is posted to fetchError.
 */
package bp

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import app.graphql.DeleteTemplateMutation
import app.business.model.MessageTemplateActionResult

class DeleteTemplateCoroutine(val templateId: String, val viewModel: TemplateViewModel) {
    suspend operator fun invoke() {
        try {
            val mutation = DeleteTemplateMutation(templateId)
            val response = viewModel.dataService.getApolloClient().mutate(mutation).await()

            // The first error, if any, is rethrown so it reaches fetchError below.
            response.errors?.firstOrNull()?.let { error ->
                throw ApolloErrorException(error)
            }

            // The result carries viewModel.selectedTemplate rather than anything built from
            // templateId, so it reports whatever template is selected when this line runs;
            // postValue lets this be called from any thread.
            viewModel.editedTemplate.postValue(MessageTemplateActionResult(viewModel.selectedTemplate, TemplateAction.DELETED))
        } catch (e: Exception) {
            viewModel.fetchError.postValue(e)
        }
    }
}
