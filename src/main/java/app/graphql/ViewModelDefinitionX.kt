package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.deleteaccount.ManageSubscriptionViewModel
import app.di.DefinitionFunction

/**
 * Takes no dependencies; the constructor gets a fixed literal argument.
 */
object ViewModelDefinitionX : DefinitionFunction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ManageSubscriptionViewModel = ManageSubscriptionViewModel(0)
}
