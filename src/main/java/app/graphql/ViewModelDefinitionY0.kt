package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.ui.multiselect.DrawerViewModel

/**
 * Built without dependencies; scope and parameters are not consulted.
 */
object ViewModelDefinitionY0 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): DrawerViewModel = DrawerViewModel()
}
