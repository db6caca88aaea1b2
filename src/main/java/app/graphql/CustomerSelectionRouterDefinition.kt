/*
 * Koin definition that builds a CustomerSelectionRouter from a PreferenceStore and a
 * CustomerSelectionCoordinator, both resolved by type from the calling scope. Its definition
 * parameters are never read.
 */
package app.graphql

import com.raltafen.chalkboard.routing.CustomerSelectionRouter
import app.preferences.PreferenceStore
import app.navigation2.CustomerSelectionCoordinator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CustomerSelectionRouterDefinition : Function2<Scope, ParametersHolder, CustomerSelectionRouter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CustomerSelectionRouter {
        // Uses CustomerSelectionCoordinator, not the ListSelectionCoordinator that
        // SearchServiceFactory resolves.
        return CustomerSelectionRouter(
            p1.get<PreferenceStore>(),
            p1.get<CustomerSelectionCoordinator>()
        )
    }
}
