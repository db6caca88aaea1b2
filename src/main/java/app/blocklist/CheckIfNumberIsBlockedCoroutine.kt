/*
 * Each call to check runs one network-only BlockedContactsQuery and has no scope of its own, so
 * the caller must run it inside a coroutine.
 */
package app.blocklist

import app.graphql.BlockedContactsQuery
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

/**
 * Posts to the view model's numberBlocked event whether the given number has a BlockedContact
 * entry; any failure is posted to the view model's errors event instead.
 */
class CheckIfNumberIsBlockedCoroutine(private val viewModel: BlockListViewModel, private val number: String) {

    suspend fun check() {
        try {
            // Matching is exact string equality on identity. For example, a number stored as
            // "+15550100" does not match a check for "5550100".
            BlockedContactsQuery().let { query ->
                viewModel.dataService.getApolloClient().query(query).toBuilder()
                    .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .build().await().let { response ->
                    response.errors?.firstOrNull()?.let { error -> throw ApolloErrorException(error) }
                    (response.data as BlockedContactsQuery.BlockedContactsData?)?.blockedContacts?.blockedContacts.let { blockedContacts ->
                        viewModel.numberBlocked.postValue(blockedContacts?.any { blockedContact ->
                            blockedContact.fragments.blockedContact.identity == number
                        } ?: false)
                    }
                }
            }
        } catch (ex: Exception) {
            // On failure numberBlocked gets no value, so observers see only the error.
            viewModel.errors.postValue(ex)
        }
    }

}
