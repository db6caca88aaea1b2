/*
 * Koin definition that returns a new AllCallsViewModel per call, resolving its one dependency from
 * the calling scope and never reading the ParametersHolder.
 */
package app.graphql

import app.repository.CallActivityRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AllCallsViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * AllCallsViewModel depends on CallActivityRepository, the same type MissedCallsViewModel requests.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.calls.AllCallsViewModel = app.calls.AllCallsViewModel(p1.get<CallActivityRepository>())
}
