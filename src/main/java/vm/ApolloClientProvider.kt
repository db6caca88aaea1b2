/*
 * Contract for holding one shared Apollo client, clearing its cache, and checking availability.
 */
package vm

import com.apollographql.apollo.ApolloClient

interface ApolloClientProvider {
    fun clearCache()

    fun getApolloClient(): ApolloClient

    fun checkAvailability()
}
