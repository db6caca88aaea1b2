package app.graphql

import app.customers.ui.ListTagsRecyclerViewModel
import app.repository.ExcludedCustomerListRepository
import app.repository.CustomerListsRepositoryContract
import app.repository.ListsRepository
import com.raltafen.chalkboard.models.MessagingList
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ListTagsRecyclerViewModelDefinition : Function2<Scope, ParametersHolder, ListTagsRecyclerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ListTagsRecyclerViewModel {
        // There are three positional parameters, in order: the excluded-list repository, the
        // customer-lists repository, then the messaging lists. Only ListsRepository comes from the
        // scope.
        val excludedListRepository = p2.component1<ExcludedCustomerListRepository>()
        val customerListsRepository = p2.component2<CustomerListsRepositoryContract>()
        val list = p2.component3<List<MessagingList>>()
        return ListTagsRecyclerViewModel(
            excludedListRepository,
            customerListsRepository,
            p1.get<ListsRepository>(),
            list
        )
    }
}
