/*
 * Supplies a new DialogNavigatorImpl for Koin with no dependencies; neither the scope nor the
 * parameters are used.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.raltafen.chalkboard.routing.DialogNavigatorImpl

object DialogNavigatorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DialogNavigatorImpl = DialogNavigatorImpl()
}
