package app.repository

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

/**
 * Sends [operation] as a mutation or a query; with [forceNetwork] a query skips both caches.
 */
fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.execute(
    operation: Operation<D, T, V>,
    forceNetwork: Boolean = false
): ApolloCall<T> = when (operation) {
    is Mutation<D, T, V> -> mutate(operation)
    is Query<D, T, V> -> query(operation).let {
        if (forceNetwork) it.toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .build()
        else it
    }
    else -> throw IllegalArgumentException("Not a query or a mutation: ${operation.name().name()}")
}

/**
 * Throws the first GraphQL error of the response, else returns it.
 */
fun <T> Response<T>.throwErrorIfNotNull(): Response<T> {
    errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
    return this
}
