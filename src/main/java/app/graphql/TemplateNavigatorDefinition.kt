/*
 * Supplies a new TemplateNavigator with no dependencies; the object is internal, so only its own
 * module can reference it.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.TemplateNavigator

internal object TemplateNavigatorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TemplateNavigator = TemplateNavigator()
}
