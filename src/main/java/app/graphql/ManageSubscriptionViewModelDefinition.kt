/*
 * Supplies a ManageSubscriptionViewModel built with no arguments; the Koin scope and any
 * definition parameters handed to invoke are ignored.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.deleteaccount.ManageSubscriptionViewModel

object ManageSubscriptionViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ManageSubscriptionViewModel = ManageSubscriptionViewModel()
}
