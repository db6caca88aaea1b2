/*
 * Loads sessions page by page with an Apollo GraphQL query and publishes them as LiveData.
 * fetchNextPage launches a coroutine that queries from endCursor, stores the next cursor and
 * hasNextPage, splits out the current session and appends the others to the accumulated list.
 * Loading, has-sessions and footer state are posted from the IO thread. A failure sets the footer
 * to TRY_AGAIN, and retry calls the fetch again.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import app.graphql.SessionsQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageSessionsViewModel(
    private val dataService: AuthService,
) : ViewModel(), PagingFooterViewModel {

    /**
     * Cursor of the last page received; null means the next fetch starts from the first page.
     */
    var endCursor: String? = null

    private val pageSize = 20
    /**
     * When false, this blocks fetching only while endCursor is non-null, so it never holds back a
     * fetch with a null cursor.
     */
    private var hasNextPage: Boolean = true
    /** The fetch in flight and the cursor it asked with; a start over (cursor reset) is not held back by it. */
    private var fetchJob: Job? = null
    private var fetchingCursor: String? = null
    val canLoadMore = true
    /** Set by the sessions screen when it starts the list over after a log-out. */
    var isAutoFetchDisabled = false

    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = isLoadingLiveData

    val sessionsLiveData = MutableLiveData<List<SessionsQuery.Node>>()
    val sessions: LiveData<List<SessionsQuery.Node>>
        get() = sessionsLiveData

    private val currentSessionLiveData = MutableLiveData<SessionsQuery.Node?>(null)
    val currentSession: LiveData<SessionsQuery.Node?>
        get() = currentSessionLiveData

    private val hasSessionsLiveData = MutableLiveData(false)
    val hasSessions: LiveData<Boolean>
        get() = hasSessionsLiveData

    private val footerStateLiveData = MutableLiveData(PagingFooterViewModel.State.LOADING)

    fun fetchNextPage() {
        // Returns when a fetch for this same cursor is still running, or when the last page is
        // already in.
        if ((fetchJob?.isActive == true && fetchingCursor == endCursor) || (hasNextPage.not() && endCursor != null)) {
            return
        }
        fetchingCursor = endCursor

        fetchJob = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Uses postValue because this block runs on an IO thread.
                    isLoadingLiveData.postValue(true)

                    // With no cursor the after argument is absent, so the query asks for the first
                    // pageSize items.
                    val query = SessionsQuery(
                        first = Input.optional(
                            value = pageSize
                        ),
                        after = endCursor?.let {
                            Input.optional(
                                it
                            )
                        } ?: Input.absent()
                    )


                    val apolloClient = dataService.getApolloClient()
                    // Queries are sent through a rebuilt call; mutations go out unchanged
                    val response = if ((query as Any) !is Mutation<*, *, *>) {
                        val requestBuilder = apolloClient.query(query).toBuilder()
                        // Both the response fetcher and the HTTP cache are set to network-only, so
                        // each page comes from the server.
                        requestBuilder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                        requestBuilder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                        requestBuilder.build().await()
                    } else {
                        @Suppress("UNCHECKED_CAST") apolloClient.mutate(query as Mutation<Operation.Data, Any, Operation.Variables>).await()
                    }
                    // Only the first GraphQL error is thrown, and the catch turns it into
                    // TRY_AGAIN.
                    val error = response.errors?.firstOrNull()
                    if (error != null) {
                        throw ApolloErrorException(error)
                    }
                    // Null data leaves endCursor null and hasNextPage false, so the next call
                    // starts again from the first page.
                    val registeredDevice = response.data as SessionsQuery.Data?

                    endCursor = registeredDevice?.sessions?.pageInfo?.endCursor
                    hasNextPage = registeredDevice?.sessions?.pageInfo?.hasNextPage == true

                    val currentSessionId = registeredDevice?.sessions?.current?.id
                    val sessions = registeredDevice?.sessions?.edges?.map { it.node }
                    // Posted only by a page that holds the current session.
                    val currentSession = sessions?.filter { it.id == currentSessionId }?.firstOrNull()
                    if (currentSession != null) {
                        currentSessionLiveData.postValue(currentSession)
                    }
                    val allOtherSessions = sessions?.filter { it.id != currentSessionId }

                    // Appends to the list already held, so it grows across pages; an empty page
                    // reposts it unchanged.
                    val sessionsUpdated = sessionsLiveData.value?.toMutableList() ?: mutableListOf()
                    if (allOtherSessions != null) {
                        sessionsUpdated.addAll(allOtherSessions)
                    }
                    sessionsLiveData.postValue(sessionsUpdated)
                    // Counts only the sessions other than the current one.
                    hasSessionsLiveData.postValue(sessionsUpdated.size > 0)

                    isLoadingLiveData.postValue(false)

                    // If another page remains, the footer stays at LOADING; the last page hides
                    // it.
                    footerStateLiveData.postValue(
                        when (hasNextPage) {
                            true -> PagingFooterViewModel.State.LOADING
                            false -> PagingFooterViewModel.State.HIDDEN
                        }
                    )
                }

            } catch (e: Exception) {
                // A failure before the cursor is stored leaves the cursor as it was, so retry asks
                // for the same page.
                footerStateLiveData.postValue(PagingFooterViewModel.State.TRY_AGAIN)
                isLoadingLiveData.postValue(false)
            }
        }
    }

    override fun retry() {
        // Moves the footer from TRY_AGAIN back to LOADING.
        fetchNextPage()
        footerStateLiveData.postValue(PagingFooterViewModel.State.LOADING)
    }

    override val state: LiveData<PagingFooterViewModel.State> get() = footerStateLiveData

}
