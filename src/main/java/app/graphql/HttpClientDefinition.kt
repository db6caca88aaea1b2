package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.HttpClient

/**
 * Each call yields a fresh HttpClient; nothing is resolved from the scope.
 */
object HttpClientDefinition : (Scope, ParametersHolder) -> Any {
    // Builds a new client from the configuration of a default client
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HttpClient = HttpClient(HttpClient.Config(HttpClient()))
}
