package app.graphql

import app.navigation2.BroadcastCoordinatorImpl
import app.navigation2.ListSelectionCoordinator
import app.navigation2.CustomerNavigation
import app.preferences.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Like HoldingServiceFactory, this returns Any. It builds a BroadcastCoordinatorImpl from
 * preferences and two navigation collaborators.
 */
object SearchServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return BroadcastCoordinatorImpl(
            p1.get<PreferenceStore>(),
            p1.get<ListSelectionCoordinator>(),
            p1.get<CustomerNavigation>()
        )
    }
}
