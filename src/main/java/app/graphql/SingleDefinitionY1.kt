package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.navigation2.ListNavigator
import app.navigation2.ListSelectionNavigator

/**
 * ListSelectionNavigator is built around the unqualified ListNavigator; the incoming parameters
 * holder is ignored.
 */
object SingleDefinitionY1 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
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
