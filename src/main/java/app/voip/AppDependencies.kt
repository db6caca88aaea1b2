/*
 * Holds the shared services built once and handed around together: the Apollo client provider, the
 * preference and auth stores, the customer, call-activity and conversation repositories, product
 * analytics, error logging and the Firebase installation handler.
 */
package app.voip

import app.auth.AuthStateStore
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import vm.ApolloClientProvider
import app.preferences.PreferenceStore
import app.repository.ConversationRepository
import app.repository.CustomerRepository
import app.repository.CallActivityRepository

class AppDependencies(
    val apolloProvider: ApolloClientProvider,
    val settingsDataStore: PreferenceStore,
    val credentialsDataStore: AuthStateStore,
    val customerRepository: CustomerRepository,
    val listsRepository: CallActivityRepository,
    val chatRepository: ConversationRepository,
    val productAnalytics: AnalyticsTracker,
    val firebaseInstallationHandler: FirebaseInstallationHandler,
    val techAnalytics: ErrorLogger
)
