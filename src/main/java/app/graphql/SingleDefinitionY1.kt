package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.ListNavigator
import app.navigation2.ListSelectionNavigator

/**
 * ListSelectionNavigator is built around the unqualified ListNavigator; the incoming parameters
 * holder is ignored.
 */
object SingleDefinitionY1 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListSelectionNavigator =
        ListSelectionNavigator(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = ListNavigator::class,
            ),
        )
}
