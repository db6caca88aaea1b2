/*
 * Builds a ListDetailsViewModel purely from caller values: an exclusion editor, the list and a
 * display mode, read by position in that order. Nothing is resolved from the scope, so the caller
 * decides which CustomerExclusionEditor the view model edits through.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.listdetails.ListDetailsViewModel
import app.repository.CustomerExclusionEditor
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.ListDetailsMode

object ListDetailsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repo: CustomerExclusionEditor = params.elementAt(0, CustomerExclusionEditor::class)
        val list: MessagingList = params.elementAt(1, MessagingList::class)
        val listDetailsMode: ListDetailsMode = params.elementAt(2, ListDetailsMode::class)
        return ListDetailsViewModel(repo, list, listDetailsMode)
    }
}
