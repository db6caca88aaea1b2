package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.DefinitionFunction
import com.raltafen.chalkboard.routing.DialogNavigatorImpl

/**
 * Built with no dependencies; scope and parameters are both unused.
 */
object SingleDefinitionW2 : DefinitionFunction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DialogNavigatorImpl = DialogNavigatorImpl()
}
