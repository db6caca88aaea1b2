/*
 * Koin factory that creates the auto-reply text dialog's view model. The view model's only
 * dependency is the scope's AuthService, and the parameters holder is never read.
 */
package app.graphql

import app.auth2.AuthService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AutoReplyTextDialogViewModelDefinition : Lambda<Any>(
    2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel = com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel(p1.get<AuthService>())
}
