package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.navigation2.TemplateNavigator

/**
 * Needs nothing from the scope; the parameters holder is ignored.
 */
object SingleDefinitionV2 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): TemplateNavigator = TemplateNavigator()
}
