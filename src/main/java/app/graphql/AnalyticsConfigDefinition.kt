/*
 * Koin definition that builds an AnalyticsConfig from the AnalyticsTracker and DataStore resolved
 * in the given scope. Any injection parameters in p2 are ignored.
 */
package app.graphql

import app.voip.AnalyticsConfig
import app.analytics.AnalyticsTracker
import app.voip.DataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AnalyticsConfigDefinition : Function2<Scope, ParametersHolder, AnalyticsConfig> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsConfig {
        return AnalyticsConfig(
            p1.get<AnalyticsTracker>(),
            p1.get<DataStore>()
        )
    }
}
