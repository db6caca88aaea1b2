package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import com.raltafen.chalkboard.routing.DialogNavigatorImpl

/**
 * Built with no dependencies; scope and parameters are both unused.
 */
object SingleDefinitionW2 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): DialogNavigatorImpl = DialogNavigatorImpl()
}
