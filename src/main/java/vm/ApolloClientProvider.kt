package vm

/**
 * ApolloClientHolder builds one client and returns that same instance from every getApolloClient
 * call.
 */
interface ApolloClientProvider {
    fun clearCache()

    fun getApolloClient(): s8.c_2

    fun checkAvailability()
}
