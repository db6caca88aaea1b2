/*
 * Fetches the blocked contacts with an Apollo GraphQL query and exposes the result, any failure
 * and a paging-footer state as LiveData for the list screen. A fetch sets the footer to LOADING,
 * then to HIDDEN after the mapped contacts are posted, or to TRY_AGAIN if anything throws. The
 * footer's retry reruns the same fetch. numberBlocked is filled by
 * CheckIfNumberIsBlockedCoroutine, which also reuses dataService and errors.
 */
package app.blocklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.BlockedContactsQuery
import app.voip.SingleLiveEvent
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import conversation.BlockedContact
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlockListViewModel(val dataService: AuthService) : ViewModel(), PagingFooterViewModel {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Every value here is produced on the IO dispatcher, so all of these are updated with
     * postValue rather than setValue.
     */
    val blockedContacts = SingleLiveEvent<List<BlockedContact>>()
    val errors = SingleLiveEvent<Throwable>()
    val numberBlocked = SingleLiveEvent<Boolean>()

    val footerState: MutableLiveData<PagingFooterViewModel.State> = MutableLiveData<PagingFooterViewModel.State>(PagingFooterViewModel.State.HIDDEN)

    fun fetchBlockedNumbers() {
        viewModelScope.launch(dispatcher) {
            try {
                // Each fetch starts by showing the loading footer, and every later exit replaces
                // that state.
                footerState.postValue(PagingFooterViewModel.State.LOADING)

                // Both the response fetcher and the HTTP cache policy are NETWORK_ONLY, so neither
                // Apollo cache can serve an old list. Only the first GraphQL error is rethrown. A
                // response with no list throws IllegalStateException. Both cases end in the catch
                // below.
                BlockedContactsQuery().let { query ->
                    dataService.getApolloClient().query(query).toBuilder()
                        .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                        .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                        .build().await().let { response ->
                        response.errors?.firstOrNull()?.let { error -> throw ApolloErrorException(error) }
                        ((response.data as BlockedContactsQuery.BlockedContactsData?)?.blockedContacts?.blockedContacts?.map { blockedContact ->
                            blockedContact.fragments.blockedContact.let { fragment ->
                                BlockedContact("BlockedContact", fragment.id, fragment.identity, fragment.medium, fragment.customer)
                            }
                        } ?: throw IllegalStateException("BlockedContactsQuery returned no blockedContact!")).let { contacts ->
                            blockedContacts.postValue(contacts)
                            // An empty list still counts as success and hides the footer.
                            footerState.postValue(PagingFooterViewModel.State.HIDDEN)
                        }
                    }
                }
            } catch (ex: Exception) {
                // Every exception, including the two thrown above, leaves the retry footer showing
                // and reports the error.
                footerState.postValue(PagingFooterViewModel.State.TRY_AGAIN)
                errors.postValue(ex)
            }
        }
    }

    /**
     * Called from the footer's try-again action and repeats the whole network fetch.
     */
    override fun retry() {
        fetchBlockedNumbers()
    }

    /**
     * Returns the same footerState instance, so observers of state see every update posted above.
     */
    override val state: MutableLiveData<PagingFooterViewModel.State>
        get() = footerState

}
