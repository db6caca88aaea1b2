/*
 * Loads message templates page by page from a GraphQL API and posts each page, the paging footer
 * state and any errors to LiveData for the UI. fetchTemplates builds its query from searchTerm,
 * pageSize and the cursor left by the previous page, then stores the new cursor and hasNextPage so
 * the next call continues where this one stopped. retry clears that paging state and starts again
 * from the first page. Creating and editing are handed to separate coroutine objects that receive
 * this view model, so they work on its fields and events.
 */
package com.raltafen.chalkboard.ui.main.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import app.auth2.AuthService
import app.graphql.TemplatesQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.business.model.MessageTemplateActionResult
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import bp.CreateTemplateCoroutine
import bp.EditTemplateCoroutine

class TemplateViewModel(
    internal val dataService: AuthService,
    internal val userStatusChecker: UserStatusChecker
) : ViewModel(), PagingFooterViewModel {

    // paging
    internal var cursor: String? = null
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Each query asks for at most 20 templates through the query's first argument.
     */
    private val pageSize: Int = 20
    /**
     * Starts true so the first call fetches; once a page reports no more, fetchTemplates returns
     * at once until retry sets it back to true.
     */
    var hasNextPage: Boolean = true

    // paging footer
    val pagingEnabled: Boolean = true
    internal val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Same object as loading, so observers of either name see one value.
     */
    val isLoading: MutableLiveData<Boolean> = loading
    /**
     * Starts HIDDEN; after a page it becomes LOADING while more pages remain, HIDDEN at the end,
     * and TRY_AGAIN after any failure.
     */
    override val state: MutableLiveData<PagingFooterViewModel.State> =
        MutableLiveData(PagingFooterViewModel.State.HIDDEN)

    // ui live data
    val templates = SingleLiveEvent<List<MessageTemplate>>()
    val editedTemplate = SingleLiveEvent<MessageTemplateActionResult>()
    val fetchError = SingleLiveEvent<Throwable>()
    val saveError = SingleLiveEvent<Throwable>()
    val isCreating = SingleLiveEvent<Boolean>()
    val createValidation = SingleLiveEvent<TemplateValidationResult>()
    val editValidation = SingleLiveEvent<com.raltafen.chalkboard.ui.main.template.TemplateViewModel.TemplateValidationResult>()
    val isSaving = SingleLiveEvent<Boolean>()
    /** Closing the template form: true when what was typed differs from the template (asks before losing it). */
    val unsavedChangesEvent = SingleLiveEvent<Boolean>()

    internal val nameMaxLength = 50
    internal val contentMaxLength = 1600

    internal var selectedTemplate: MessageTemplate? = null

    /**
     * Sent as the query's conversationId argument on every page request.
     */
    internal var searchTerm: String = ""
    fun fetchTemplates() {
        if (!hasNextPage) return
        // Set at once (callers are on the main thread): the lists' scroll listeners read it before the post below arrives,
        // and a second load of the same page listed each template twice.
        loading.value = true

        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    loading.postValue(true)

                    // On the first page cursor is null, so after is absent and the server starts
                    // at the beginning; later pages pass the endCursor of the page before.
                    val templatesQuery = TemplatesQuery(
                        conversationId = Input.fromNullable(searchTerm),
                        first = Input.fromNullable(pageSize),
                        after = if (cursor != null) Input.fromNullable(cursor) else Input.absent()
                    )

                    // Both the HTTP cache and the response fetcher are network-only, so every page
                    // is read from the server.
                    val queryResponse =
                        dataService.getApolloClient().query(templatesQuery)
                            .toBuilder()
                            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                            .build()
                            .await()
                    // Only the first GraphQL error is thrown; it and any other exception end in
                    // the catch below.
                    queryResponse.errors?.firstOrNull()?.let { error ->
                        throw ApolloErrorException(error)
                    }
                    val templatesData: TemplatesQuery.Data? = queryResponse.data

                    // A response with no connection throws IllegalStateException through error(),
                    // which is also reported as fetchError.
                    val templateConnection =
                        templatesData?.conversationMessageTemplates ?: error("TemplatesQuery returned no templates!")

                    // Paging state is saved before the edges are mapped, so if mapping throws, the
                    // next call asks for the page after this one.
                    val paging = templateConnection.pageInfo
                    cursor = paging.endCursor
                    hasNextPage = paging.hasNextPage

                    // Each edge's node fragment becomes one MessageTemplate with its id, name and
                    // content, keeping the server's order.
                    val templates = templateConnection.edges!!.map { edge ->
                        val messageTemplate = edge.node.fragments.messageTemplate

                        MessageTemplate(
                            messageTemplate.id,
                            messageTemplate.name,
                            messageTemplate.content
                        )
                    }
                    // Only this page's templates are posted, not the list so far; observers must
                    // append them to what they already show.
                    this@TemplateViewModel.templates.postValue(templates)
                    loading.postValue(false)
                    state.postValue(if (hasNextPage) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN)
                }
            } catch (exception: Exception) {
                // On any failure loading is cleared so scroll listeners may ask again, and the
                // footer offers TRY_AGAIN.
                loading.postValue(false)
                state.postValue(PagingFooterViewModel.State.TRY_AGAIN)
                fetchError.postValue(exception)
            }
        }
    }

    enum class TemplateValidationResult {
        VALID, ERR_CONTENT_FIELD_LENGTH_LIMIT, ERR_NAME_FIELD_LENGTH_LIMIT, ERR_CONTENT_FIELD_EMPTY, ERR_NAME_FIELD_EMPTY
    }

    /**
     * Whether the signed-in user may create templates: owners and admins may (the user's status
     * gives the role); false when the status can't be loaded.
     */
    suspend fun canCreateNewTemplate(): Boolean =
        runCatching { userStatusChecker.fetchUserStatus().role }.getOrNull()
            .let { it == com.raltafen.chalkboard.type.UserRole.OWNER || it == com.raltafen.chalkboard.type.UserRole.ADMIN }

    /** Sends a new template of the list's number; the result comes back in editedTemplate, saveError or fetchError. */
    fun createTemplate(name: String, content: String) {
        // The coroutine object runs in viewModelScope, so it is cancelled when this view model is
        // cleared.
        viewModelScope.launch { CreateTemplateCoroutine(name, content, this@TemplateViewModel)() }
    }

    /** Sends the edited name and content of template [id]; the result comes back as createTemplate's does. */
    fun editTemplate(id: String, name: String, content: String) {
        viewModelScope.launch { EditTemplateCoroutine(id, name, content, this@TemplateViewModel)() }
    }

    /**
     * Restarts from the first page: after a failure on page 3, cursor becomes null and page 1 is
     * requested again; loading is cleared first and fetchTemplates sets it again.
     */
    override fun retry() {
        hasNextPage = true
        cursor = null
        loading.value = false
        fetchTemplates()
    }
}
