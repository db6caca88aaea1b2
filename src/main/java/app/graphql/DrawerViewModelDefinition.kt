/*
 * Creates a DrawerViewModel for Koin with no constructor arguments, ignoring both the scope and
 * the definition parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.multiselect.DrawerViewModel

object DrawerViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DrawerViewModel = DrawerViewModel()
}
