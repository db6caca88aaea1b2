/*
 * Koin definition that gathers nine scope-resolved services into one AppDependencies object. These
 * are the Apollo client provider, the preference and auth state stores, the customer, list and
 * conversation repositories, analytics, installation handling and error logging. The arguments are
 * positional, so their order must match the AppDependencies constructor. Creation fails if any one
 * binding is missing.
 */
package app.graphql

import app.voip.AppDependencies
import vm.ApolloClientProvider
import app.preferences.PreferenceStore
import app.auth.AuthStateStore
import app.repository.PagedCustomerRepository
import app.repository.ListsRepository
import app.repository.ConversationRepository
import app.analytics.AnalyticsTracker
import app.voip.FirebaseInstallationHandler
import app.analytics.ErrorLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SyncServiceFactory : Function2<Scope, ParametersHolder, AppDependencies> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppDependencies {
        return AppDependencies(
            p1.get<ApolloClientProvider>(),
            p1.get<PreferenceStore>(),
            p1.get<AuthStateStore>(),
            p1.get<PagedCustomerRepository>(),
            p1.get<ListsRepository>(),
            p1.get<ConversationRepository>(),
            p1.get<AnalyticsTracker>(),
            p1.get<FirebaseInstallationHandler>(),
            p1.get<ErrorLogger>()
        )
    }
}
