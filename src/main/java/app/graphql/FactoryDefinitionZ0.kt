package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.network.HttpClient

/**
 * Each call yields a fresh HttpClient; nothing is resolved from the scope.
 */
object FactoryDefinitionZ0 : DefinitionFunction {
    // Builds a new client from the configuration of a default client
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): HttpClient = HttpClient(HttpClient.Config(HttpClient()))
}
