/*
 * Koin definition that creates a MissedCallsViewModel from the scope's CallActivityRepository on
 * each invocation.
 */
package app.graphql

import app.repository.CallActivityRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Extending Lambda with arity 2 matches the two-argument invoke.
 */
object MissedCallsViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Returns MissedCallsViewModel, which needs only CallActivityRepository. Injection parameters are
     * ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): missedcalls.MissedCallsViewModel = missedcalls.MissedCallsViewModel(p1.get<CallActivityRepository>())
}
