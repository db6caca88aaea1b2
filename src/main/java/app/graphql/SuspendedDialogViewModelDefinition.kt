/*
 * Koin definition that creates SubEndedAccSuspendedDialogViewModel, imported under the alias
 * SuspendedDialogViewModel, from an AuthService resolved out of the given scope.
 */
package app.graphql

import app.dialog.callbacks.SubEndedAccSuspendedDialogViewModel as SuspendedDialogViewModel
import app.auth2.AuthService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SuspendedDialogViewModelDefinition : Function2<Scope, ParametersHolder, SuspendedDialogViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SuspendedDialogViewModel {
        // AuthService is the only dependency, and parameters are ignored.
        return SuspendedDialogViewModel(p1.get<AuthService>())
    }
}
