/*
 * Koin definition that builds a PhonebookListsViewModel from one scope lookup; the Lambda base
 * with arity 2 matches the two-argument invoke, and the parameters are never read.
 */
package app.graphql

import app.repository.ListsRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhonebookListsViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Depends on ListsRepository, which Koin keys separately from CallActivityRepository.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.clicks2.PhonebookListsViewModel = app.clicks2.PhonebookListsViewModel(p1.get<ListsRepository>())
}
