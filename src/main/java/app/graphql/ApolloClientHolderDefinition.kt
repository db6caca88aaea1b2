/*
 * Koin definition returning a new ApolloClientHolder per call, with its interceptor resolved from
 * the calling scope and the ParametersHolder argument left unread.
 */
package app.graphql

import vm.ApolloClientHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApolloClientHolderDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * ApolloClientHolder depends only on the scope's ApolloInterceptor binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): vm.ApolloClientHolder = ApolloClientHolder(p1.get<com.apollographql.apollo.interceptor.ApolloInterceptor>())
}
