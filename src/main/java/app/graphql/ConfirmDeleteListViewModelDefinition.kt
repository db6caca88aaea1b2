/*
 * Koin definition for ConfirmDeleteListViewModel. The caller must pass the MessagingList to delete
 * as the first injection parameter, and ListsRepository comes from the scope. Without that
 * parameter the view model cannot be built.
 */
package app.graphql

import com.raltafen.chalkboard.models.MessagingList
import app.dialog.callbacks.ConfirmDeleteListViewModel
import app.repository.ListsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfirmDeleteListViewModelDefinition : Function2<Scope, ParametersHolder, ConfirmDeleteListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfirmDeleteListViewModel {
        val list = p2.component1<MessagingList>()
        return ConfirmDeleteListViewModel(p1.get<ListsRepository>(), list)
    }
}
