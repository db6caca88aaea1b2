/*
 * Koin definition for ContactItemViewModel. It pairs the caller's ContactListItemModel, read as
 * the first positional parameter, with a ListExcludedCustomerRepository resolved from the scope.
 * They are passed in that order, model first and repository second.
 */
package app.graphql

import com.raltafen.chalkboard.ui.main.evvato.ContactItemViewModel
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import app.repository.ListExcludedCustomerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContactItemViewModelDefinition : Function2<Scope, ParametersHolder, ContactItemViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContactItemViewModel {
        val contactModel = p2.component1<ContactListItemModel>()
        return ContactItemViewModel(contactModel, p1.get<ListExcludedCustomerRepository>())
    }
}
