/*
 * Builds the log-out-current-session dialog's view model for Koin. It draws the auth, audio
 * recorder, account coordination and analytics dependencies from the scope.
 */
package app.graphql

import app.analytics.AnalyticsTracker
import app.auth2.AuthService
import app.dialog.navigation.AccountCoordinator
import app.voip.AudioRecorderApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogOutCurrentSessionDialogViewModelDefinition : Lambda<Any>(
    2), (Scope, ParametersHolder) -> Any {
    /**
     * The four lookups run left to right in constructor order. If any type is missing from the
     * scope, the whole construction fails before the view model exists.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel = com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel(p1.get<AuthService>(), p1.get<AudioRecorderApi>(), p1.get<AccountCoordinator>(), p1.get<AnalyticsTracker>())
}
