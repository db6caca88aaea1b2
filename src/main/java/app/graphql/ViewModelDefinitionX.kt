package app.graphql

import app.deleteaccount.ManageSubscriptionViewModel
import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder

/**
 * Takes no dependencies; the constructor gets a fixed literal argument.
 */
object ViewModelDefinitionX : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): ManageSubscriptionViewModel = ManageSubscriptionViewModel(0)
}
