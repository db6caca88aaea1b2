/*
 * Keeps a user's conversations and their messages in memory and loads them from a GraphQL backend
 * through the Apollo client that AuthService supplies. Conversation lists are paged with one
 * shared cursor and a dirty flag: invalidate marks the cache stale, and the next
 * fetchConversationsPage wipes the lists and reloads from the first page, either all conversations
 * or a search. Message pages are tracked per conversation with their own cursors and end flags,
 * and getMessages merges pending, paged and recent messages into one newest-first list. Mutations
 * throw on the first GraphQL error and otherwise patch the local state or mark it stale. Shared
 * collections are guarded by the repository's own monitor.
 */
package app.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.FileType

import app.input.ConversationFilterInput
import app.input.ConversationInput
import app.input.ConversationInputByPhoneNumber
import app.input.ConversationMessageInput
import app.input.ConversationMessageMMSInput
import app.input.CreateConversationByPhoneNumberInput
import app.input.CreateConversationInput
import app.input.CreateConversationMessageInput
import app.input.DeleteConversationsInput
import app.input.ForwardConversationMessageInput
import app.input.MarkConversationAsReadInput
import app.input.ResendConversationMessageInput

import app.graphql.ConversationByCustomerContactQuery
import app.graphql.ConversationByIdQuery
import app.graphql.ConversationByPhoneNumberQuery
import app.graphql.ConversationMessageNodesQuery
import app.graphql.ConversationNodesQuery
import app.graphql.ConversationsByFilterQuery
import app.graphql.CreateConversationByPhoneNumberMutation
import app.graphql.CreateConversationMessageMutation
import app.graphql.CreateConversationMutation
import app.graphql.DeleteConversationMessageMutation
import app.graphql.DeleteConversationsMutation
import app.graphql.FileUploadPresignedURLsQuery
import app.graphql.ForwardConversationMessageMutation
import app.graphql.MarkConversationAsReadMutation
import app.graphql.ResendConversationMessageMutation

import conversation.Conversation2
import app.business.model.Attachment
import app.auth2.AuthService

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and each withContext below switches to it, so passing
 * another dispatcher moves where the network work runs; the selected phone number from
 * userPhoneNumberRepository scopes most queries and mutations.
 */
class ChatRepositoryImpl(
  private val dataService: AuthService,
  private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ConversationRepository {
  /**
   * Sent as the first argument for both conversation pages and message pages, so each request asks
   * for at most 48 items.
   */
  private val pageSize = 48

  /**
   * Set by invalidate and cleared after a conversation page loads; while true, the next
   * fetchConversationsPage discards the cached list and starts again from the first page.
   */
  private var dirty: Boolean = false
  /**
   * End cursor of the last conversation page, sent as after on the next listing or search request;
   * null means the first page is requested.
   */
  private var nextCursor: String? = null
  /**
   * Id of the conversation whose data was most recently fetched or cached.
   */
  private var lastConversationId: String? = null
  /**
   * Starts true so the first load is attempted; a response without pageInfo or hasNextPage sets it
   * to false.
   */
  private var hasMore: Boolean = true

  /**
   * Keeps track of all conversations and generally stays in sync with the server.
   */
  private val conversations: ArrayList<Conversation> = arrayListOf()

  /**
   * Cursor of the next messages page for each conversation.
   */
  private val cursorsByConversation: MutableMap<String, String?> = mutableMapOf()
  /**
   * Per-conversation end flag for message paging: false stops further requests, while a missing
   * entry or null lets the next request go out.
   */
  private val hasMoreByConversation: MutableMap<String, Boolean?> = mutableMapOf()

  /**
   * A map of internal ids to the conversation ID of messages that are pending.
   */
  private val pendingMessages: MutableMap<UUID, Pair<String, ConversationMessage>> = mutableMapOf()

  /**
   * The most recent messages that come attached to a fetched conversation.
   * Note that pending messages might overlap with those fetched from the backend.
   */
  private val messagesByConversation: MutableMap<String, MutableList<ConversationMessage>> = mutableMapOf()

  /**
   * Messages fetched page by page for each conversation.
   */
  private val pendingMessagesByConversation: MutableMap<String, MutableList<ConversationMessage>> = mutableMapOf()

  /**
   * If [invalidate] is not called, will return the same list.
   */
  override suspend fun fetchConversationsPage(
    searchQuery: String,
    isMainThread: Boolean,
  ): FetchedConversationsPage {
    // The cached list is reused only when it is non-empty, not stale and the caller did not ask
    // for a main-thread load; any one of these conditions forces a full reload.
    if (conversations.isEmpty() || dirty || isMainThread) {
      // Reset paging and drop cached messages in one locked step before the request, since the
      // request reads nextCursor and must start with it null to get the first page.
      synchronized(this) {
        this.hasMore = true
        this.nextCursor = null
        conversations.clear()
        pendingMessages.clear()
        messagesByConversation.clear()
        pendingMessagesByConversation.clear()
        cursorsByConversation.clear()
      }

      // Loads the first conversation page; a blank searchQuery lists all conversations, anything
      // else searches.
      return fetchMessagesPageByCursor(searchQuery, isMainThread)
    }
    // The previous conversation list
    return FetchedConversationsPage(getConversations(), this.hasMore)
  }

  /**
   * Returns the merged list from getMessages for the conversation, not just the newly loaded page,
   * together with whether another page exists.
   */
  override suspend fun fetchNextConversationMessagesPage(
    cursor: String?,
    conversationId: String,
  ): FetchedMessagesPage = withContext(dispatcher) {
    // Don't fetch the next page when no more messages are available
    if (synchronized(this@ChatRepositoryImpl) { hasMoreByConversation[conversationId] } == false) {
      return@withContext FetchedMessagesPage(
        messages = getMessages(conversationId),
        hasMorePages = false
      )
    }

    // Use the stored cursor for this conversation if it exists, otherwise the provided one
    val currentCursor = synchronized(this@ChatRepositoryImpl) { cursorsByConversation[conversationId] } ?: cursor

    val builder = dataService.getApolloClient()
      .query(
        ConversationMessageNodesQuery(
          conversationId = conversationId,
          first = Input.optional(pageSize),
          after = currentCursor?.let { Input.optional(it) } ?: Input.absent(),
        )
      )
      .toBuilder()
    // Network-only cache and fetcher policies make each page request go to the server instead of
    // Apollo's HTTP or normalized cache.
    builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
    builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
    val response = builder.build().await()
    
    // Only the first GraphQL error is raised; any partial data in the same response is discarded.
    response.errors?.firstOrNull()?.let {
      throw ApolloErrorException(it)
    }

    // Null when the response carries no data, in which case the stored messages stay as they are
    // but the cursor and end flag below are still overwritten.
    val newMessages = response.data?.conversationMessages?.edges?.map {
      ConversationMessage.FragmentMapper.fromFragment(it.node.fragments.conversationMessage)
    }

    synchronized(this@ChatRepositoryImpl) {
      // Append to the messages already fetched for this conversation
      if (newMessages != null) {
        // Pages are appended in arrival order, so two full pages give 96 stored messages before
        // getMessages removes duplicates and sorts.
        pendingMessagesByConversation[conversationId] =
          (pendingMessagesByConversation[conversationId] ?: arrayListOf()).apply {
            addAll(newMessages)
          }
      }

      // Store cursor for this conversation
      cursorsByConversation[conversationId] = response.data?.conversationMessages?.pageInfo?.endCursor

      // Store hasMore for this conversation
      val hasNextPage = response.data?.conversationMessages?.pageInfo?.hasNextPage == true
      // A missing pageInfo or hasNextPage counts as false, which stops further requests for this
      // conversation until cacheConversation or clear removes the flag.
      hasMoreByConversation[conversationId] = hasNextPage

      // Records the conversation whose messages were fetched last.
      lastConversationId = conversationId

      // Built inside the lock so the returned list reflects exactly this update; getMessages
      // re-enters the same monitor, which the JVM allows.
      return@withContext FetchedMessagesPage(
        messages = getMessages(conversationId),
        hasMorePages = hasNextPage
      )
    }
  }

  @Synchronized
  override fun getConversation(conversationId: String): Conversation? {
    return conversations.firstOrNull {
      it.id == conversationId
    }
  }

  /**
   * Fetches one conversation by id, replaces its cached copy at the same index when present so
   * list order is kept, but does not add it when absent; its recent messages are cached either
   * way.
   */
  override suspend fun fetchConversation(conversationId: String): Conversation? = withContext(dispatcher) {
    val query = ConversationByIdQuery(id = conversationId)
    val builder = dataService.getApolloClient()
      .query(query)
      .toBuilder()
    builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
    builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
    val response = builder.build().await()

    response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

    // A response without a conversation node yields null and leaves local state unchanged.
    val nodeFragment = response.data?.node?.fragments?.conversation ?: return@withContext null

    // If we have this conversation in our local list, update it in place
    val conversation = Conversation.Factory.fromFragment(nodeFragment)
    synchronized(this@ChatRepositoryImpl) {
      val index = conversations.indexOfFirst { it.id == conversation.id }
      if (index >= 0) {
        conversations.removeAt(index) // Remove the old conversation at the index
        conversations.add(index, conversation) // Add the fetched conversation at the same index
      }

      lastConversationId = nodeFragment.id
      // cacheConversation resets this conversation's message paging and drops every pending
      // message.
      cacheConversation(nodeFragment)
    }

    conversation
  }

  /**
   * Reads the flag left by the last conversation page without locking or fetching.
   */
  override fun hasMoreConversations(): Boolean {
    return hasMore
  }

  /**
   * Same flow as fetchConversation, but the lookup uses the customer-contact query, scoped to the
   * selected phone number or with that input absent when none is selected.
   */
  override suspend fun fetchCustomerConversation(conversationId: String): Conversation? {
    return withContext(dispatcher) {
      val builder = dataService.getApolloClient().query(
        ConversationByCustomerContactQuery(
          phoneNumberId = userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.optional(it) }
            ?: Input.absent(),
          id = conversationId
        )
      ).toBuilder()
      builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
      builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
      val response = builder.build().await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }

      val conversationFragment = response.data?.fetchConversationByCustomerContact?.conversation?.fragments?.conversation
      if (conversationFragment == null) return@withContext null

      val conversation = Conversation.Factory.fromFragment(conversationFragment)
      synchronized(this@ChatRepositoryImpl) {
        // firstOrNull yields null when the id is not cached, and indexOf(null) then returns -1, so
        // nothing is replaced.
        val index = conversations.indexOf(conversations.firstOrNull { it.id == conversation.id })
        if (index >= 0) {
          conversations.removeAt(index)
          conversations.add(index, conversation)
        }
        cacheConversation(conversationFragment)
      }

      conversation
    }
  }

  @Synchronized
  override fun getMessages(conversationId: String): List<ConversationMessage> {
    val finalList = arrayListOf<ConversationMessage>()

    // Returns a new list instead of referencing the internal ones.
    val pending = pendingMessages
      .filter { it.value.first == conversationId }
      .mapValues { it.value.second }
      .toList()
      .map { it.second }
    finalList.addAll(pending)

    finalList.addAll(pendingMessagesByConversation[conversationId] ?: emptyList())
    finalList.addAll(messagesByConversation[conversationId] ?: listOf())

    // Remove duplicates, newest first
    return finalList
      .distinctBy { it.id }
      .sortedByDescending { it.createdAt }
      .toList()
  }


  /**
   * Clears the unread flag on the cached object before the mutation, so it stays cleared even if
   * the mutation throws; after success the conversation is removed locally and the cache is marked
   * stale.
   */
  override suspend fun deleteConversation(conversationId: String) {
    return withContext(dispatcher) {
      val conversation = getConversation(conversationId)
      conversation?.hasUnreadMessages = false

      val input = DeleteConversationsInput(
        ids = listOf(conversationId),
      )
      val response = (
        dataService.getApolloClient().mutate(
          DeleteConversationsMutation(input)
        )
      ).await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }

      // Patch local representation
      synchronized(this@ChatRepositoryImpl) { getConversation(conversationId)?.let { conversations.remove(it) } }
      invalidate()
    }
  }

  /**
   * Only sets the flag; cached data stays readable until the next fetchConversationsPage reloads
   * it.
   */
  override fun invalidate() {
    this.dirty = true
  }

  @Synchronized
  override fun clear() {
    conversations.clear()
    cursorsByConversation.clear()
    hasMoreByConversation.clear()
    pendingMessages.clear()
    messagesByConversation.clear()
    pendingMessagesByConversation.clear()
    nextCursor = null
    lastConversationId = null
    hasMore = true
  }

  @Synchronized
  override fun updateContact(
    conversationId: String,
    firstName: String?,
    lastName: String?,
    phoneNumber: String,
  ) {
    val conversation = getConversations().find { it.id == conversationId } ?: return
    val newConversation = conversation.copy(
      phoneNumber = phoneNumber,
      givenName = firstName,
      familyName = lastName
    )
    val indexOfConvo = conversations.indexOf(conversation)
    if (indexOfConvo >= 0) {
      conversations[indexOfConvo] = newConversation
      invalidate()
    }
  }

  override fun getPageSize(): Int = pageSize

  /**
   * Requests MMS upload URLs for one generated name per attachment and pairs each URL with the
   * type of the attachment whose name it carries. Names are a random UUID plus the extension
   * lowercased with Locale.ROOT, so the device locale cannot change them. Example: extensions JPG
   * and png give uuid1.jpg and uuid2.png; a URL for uuid2.png maps to index 1 and the second
   * attachment's type, while an unmatched file gives -1 and a null type. Returns null when no URLs
   * come back.
   */
  override suspend fun fetchAttachmentUploadURLs(
    attachments: List<Attachment>
  ): List<Pair<FileUploadPresignedURLsQuery.PresignedURL, AttachmentType?>>? {
    return withContext(dispatcher) {
      val fileNames: List<String> = attachments.map {
        "${UUID.randomUUID().toString()}.${it.extension.lowercase(Locale.ROOT)}"
      }
      val query = FileUploadPresignedURLsQuery(
        fileNames,
        type = Input.optional(FileType.MMS)
      )
      val builder = dataService.getApolloClient()
        .query(query)
        .toBuilder()
      builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
      builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
      val response = builder.build().await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }

      response.data?.fileUploadPresignedURLs?.presignedURLs?.map { presignedURL ->
        Pair(presignedURL, attachments.getOrNull(fileNames.indexOf(presignedURL.file))?.type)
      }
    }
  }


  @Synchronized
  override fun getConversations(): List<Conversation> = conversations.toList()

  /**
   * Invalidates first to force a full reload of the unfiltered list; runBlocking blocks the
   * calling thread until the request finishes, and isMainThread false leaves the query with the
   * client's default fetch policies.
   */
  override fun refresh() {
    invalidate()
    runBlocking { fetchConversationsPage("", false) }
  }

  /**
   * Requests the next page of all conversations for the selected phone number starting at
   * nextCursor and appends it to the cached list. With isMainThread the request skips Apollo's
   * caches; otherwise the call runs with the client's default policies. Each conversation's recent
   * messages are cached, then cursor, end flag and dirty flag are updated for the next call.
   */
  private suspend fun refreshConversations(isMainThread: Boolean): FetchedConversationsPage {
    val call = dataService.getApolloClient().query(
      ConversationNodesQuery(
        first = Input.optional(pageSize),
        after = nextCursor?.let { Input.optional(it) } ?: Input.absent(),
        phoneNumberId = userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.optional(it) }
          ?: Input.absent()
      )
    )
    val response = if (isMainThread) {
      val builder = call.toBuilder()
      builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
      builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
      builder.build().await()
    } else {
      call.await()
    }
    response.errors?.firstOrNull()?.let {
      throw ApolloErrorException(it)
    }
    // mapNotNull drops null edges or nodes, so a partial page still appends the conversations that
    // came back.
    val conversationNodes = response.data?.conversations?.edges?.mapNotNull { it?.node?.fragments?.conversation }

    conversationNodes?.let {
      synchronized(this) {
        conversations.addAll(
          conversationNodes.map {
            Conversation.Factory.fromFragment(it)
          }
        )
        conversationNodes.forEach { cacheConversation(it) }
      }
    }
    nextCursor = response.data?.conversations?.pageInfo?.endCursor
    hasMore = response.data?.conversations?.pageInfo?.hasNextPage == true
    // Clearing dirty lets fetchConversationsPage reuse this list until invalidate is called again.
    dirty = false

    return FetchedConversationsPage(getConversations(), hasMore)
  }

  /**
   * Same as refreshConversations but filtered by searchQuery; it shares the list, cursor and end
   * flag with plain listing, which is why fetchConversationsPage resets them before a new first
   * page.
   */
  private suspend fun searchConversations(searchQuery: String, isMainThread: Boolean): FetchedConversationsPage {
    val call = dataService.getApolloClient().query(
      ConversationsByFilterQuery(
        filter = ConversationFilterInput(Input.optional(searchQuery)),
        first = Input.optional(pageSize),
        after = nextCursor?.let { Input.optional(it) } ?: Input.absent(),
        phoneNumberId = userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.optional(it) }
          ?: Input.absent()
      )
    )
    val response = if (isMainThread) {
      val builder = call.toBuilder()
      builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
      builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
      builder.build().await()
    } else {
      call.await()
    }
    response.errors?.firstOrNull()?.let {
      throw ApolloErrorException(it)
    }
    // Edges and nodes here are mapped without the null checks used for the unfiltered query.
    val conversationNodes = response.data?.conversationsByFilter?.edges?.map { it.node.fragments.conversation }

    conversationNodes?.let {
      synchronized(this) {
        conversations.addAll(
          conversationNodes.map {
            Conversation.Factory.fromFragment(it)
          }
        )
        conversationNodes.forEach { cacheConversation(it) }
      }
    }
    nextCursor = response.data?.conversationsByFilter?.pageInfo?.endCursor
    hasMore = response.data?.conversationsByFilter?.pageInfo?.hasNextPage == true
    dirty = false

    return FetchedConversationsPage(getConversations(), hasMore)
  }

  @Synchronized
  override fun findConversation(phoneNumber: String?): Conversation? {
    return conversations.firstOrNull { it.phoneNumber == phoneNumber }
  }

  /**
   * Starts a conversation with a phone number from the selected phone number. The new conversation
   * is not inserted into the cached list; its recent messages are cached and the list is marked
   * stale so the next page fetch reloads from the server. Throws IllegalStateException when the
   * mutation returns no conversation.
   */
  override suspend fun createNewConversationByPhoneNumber(
    body: String,
    to: String,
    attachments: List<ConversationMessageMMSInput>?,
  ): Conversation = withContext(dispatcher) {
    val response = (
      dataService.getApolloClient().mutate(
        CreateConversationByPhoneNumberMutation(
          base = CreateConversationByPhoneNumberInput(
            conversation = ConversationInputByPhoneNumber(
              phoneNumber = to,
              message = Input.optional(body),
              media = Input.fromNullable(attachments)
            ),
            phoneNumberId = Input.fromNullable(userPhoneNumberRepository.getSelectedPhoneNumber())
          )
        )
      )
    ).await()
    response.errors?.firstOrNull()?.let {
      throw ApolloErrorException(it)
    }

    val conversation = response.data?.createConversationByPhoneNumber?.conversation?.fragments?.conversation
      ?: throw IllegalStateException("CreateConversationByPhoneNumberMutation returned no conversation!")

    cacheConversation(conversation)

    val conversation1 = Conversation.Factory.fromFragment(conversation)
    invalidate()
    return@withContext conversation1
  }

  /**
   * Same flow keyed by customer id; the selected phone number is sent as an optional input, absent
   * when none is selected.
   */
  override suspend fun createNewConversationByCustomer(
    customerId: String,
    body: String,
  ): Conversation = withContext(dispatcher) {
    val response = (
      dataService.getApolloClient().mutate(
        CreateConversationMutation(
          CreateConversationInput(
            conversation = ConversationInput(customerId, Input.optional(body)),
            phoneNumberId = userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.optional(it) }
              ?: Input.absent()
          )
        )
      )
    ).await()
    response.errors?.firstOrNull()?.let {
      throw ApolloErrorException(it)
    }

    val conversation = response.data?.createConversation?.conversation?.fragments?.conversation
      ?: throw IllegalStateException("CreateConversationMutation returned no conversation!")

    cacheConversation(conversation)

    val conversation1 = Conversation.Factory.fromFragment(conversation)
    invalidate()
    return@withContext conversation1
  }

  /**
   * Returns the created message, or null when the response has no data. The message is not added
   * to any cached list here, so getMessages shows it only after a later fetch. Any failure,
   * including the first GraphQL error, removes the entry under key from pendingMessages and is
   * rethrown.
   */
  override suspend fun sendMessage(
    conversationId: String,
    body: String,
    attachments: List<ConversationMessageMMSInput>?,
  ): ConversationMessage? {
    val key = UUID.randomUUID()
    try {
      return withContext(dispatcher) {
        val response = (
          dataService.getApolloClient().mutate(
            CreateConversationMessageMutation(
              CreateConversationMessageInput(
                conversationMessage = ConversationMessageInput(
                  conversationId = conversationId,
                  message = body,
                  media = Input.fromNullable(attachments)
                ),
                phoneNumberId = Input.fromNullable(userPhoneNumberRepository.getSelectedPhoneNumber())
              )
            )
          )
        ).await()
        response.errors?.firstOrNull()?.let {
          throw ApolloErrorException(it)
        }
        response.data?.createConversationMessage?.let { ConversationMessage.FragmentMapper.fromFragment(it.conversationMessage.fragments.conversationMessage) }
      }
    } catch (e: Exception) {
      // Drop the pending message if sending failed
      synchronized(this) { pendingMessages.remove(key) }
      throw e
    }
  }

  /**
   * Loads the next conversation page without the reset done by fetchConversationsPage, so repeated
   * calls append successive pages; whitespace-only queries count as blank and list rather than
   * search.
   */
  override suspend fun fetchMessagesPageByCursor(
    searchQuery: String,
    isMainThread: Boolean,
  ): FetchedConversationsPage = withContext(dispatcher) {
    if (searchQuery.isBlank()) {
      refreshConversations(isMainThread)
    } else {
      searchConversations(searchQuery, isMainThread)
    }
  }

  /**
   * Clears the local unread flag before the server call, so it changes immediately; a failed
   * mutation throws without restoring it.
   */
  override suspend fun markConversationAsRead(conversationId: String) {
    return withContext(dispatcher) {
      val conversation = getConversation(conversationId)
      conversation?.hasUnreadMessages = false

      val response = (
        dataService.getApolloClient().mutate(
          MarkConversationAsReadMutation(
            input = MarkConversationAsReadInput(
              id = conversationId,
            )
          )
        )
      ).await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }
    }
  }

  /**
   * Passes its argument as the query's phoneNumber, scoped to the selected phone number. A hit
   * caches its recent messages and marks the list stale without inserting it; a miss returns null
   * with no state change.
   */
  override suspend fun fetchConversationForPhoneNumber(conversationId: String): Conversation? {
    return withContext(dispatcher) {
      val builder = dataService.getApolloClient().query(
        ConversationByPhoneNumberQuery(
          phoneNumberId = userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.optional(it) }
            ?: Input.absent(),
          phoneNumber = conversationId
        )
      ).toBuilder()
      builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
      builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
      val response = builder.build().await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }

      val conversationFragment = response.data?.conversationByPhoneNumber?.conversation?.fragments?.conversation
      if (conversationFragment != null) {
        cacheConversation(conversationFragment)
        invalidate()
        Conversation.Factory.fromFragment(conversationFragment)
      } else {
        null
      }
    }
  }

  /**
   * After the server deletes the message, removes it by id from the paged and recent lists of
   * every conversation, since no conversation id is given.
   */
  override suspend fun deleteConversationMessage(messageId: String) {
    withContext(dispatcher) {
      val response = (
        dataService.getApolloClient().mutate(
          DeleteConversationMessageMutation(
            messageId = messageId
          )
        )
      ).await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }

      // Drop the deleted message from the fetched and recent messages of every conversation
      synchronized(this@ChatRepositoryImpl) {
        pendingMessagesByConversation.values.forEach { messages -> messages.removeAll { it.id == messageId } }
        messagesByConversation.values.forEach { messages -> messages.removeAll { it.id == messageId } }
      }
    }
  }

  /**
   * Returns the server's copy of the resent message and throws IllegalStateException when none
   * comes back; the cache is only marked stale, so stored message lists keep the old copy until a
   * reload.
   */
  override suspend fun resendMessage(messageId: String): ConversationMessage {
    return withContext(dispatcher) {
      val response = (
        dataService.getApolloClient().mutate(
          ResendConversationMessageMutation(
            input = ResendConversationMessageInput(
              id = messageId
            )
          )
        )
      ).await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }

      val message = response.data?.resendConversationMessage?.conversationMessage?.fragments?.conversationMessage
        ?: throw IllegalStateException("resendMessage returned no conversationMessage")

      val conversationMessage = ConversationMessage.FragmentMapper.fromFragment(message)
      invalidate()
      return@withContext conversationMessage
    }
  }

  @Synchronized
  private fun cacheConversation(conversation: Conversation2) {
    messagesByConversation[conversation.id] = (conversation.recentMessages
      ?.edges
      ?.map {
        ConversationMessage.FragmentMapper.fromFragment(it.node.fragments.conversationMessage)
      } ?: listOf()).toMutableList()

    lastConversationId = conversation.id

    // Clear the paged messages for this conversation and all pending messages
    pendingMessagesByConversation.remove(conversation.id)
    pendingMessages.clear()
    cursorsByConversation.remove(conversation.id)
    hasMoreByConversation.remove(conversation.id)
  }

  /**
   * Forwards an existing message into the given conversation from the selected phone number; local
   * caches are left unchanged and the response data is discarded, since the function returns Unit.
   */
  override suspend fun forwardMessage(
    messageId: String,
    conversationId: String,
  ) {
    withContext(dispatcher) {
      val response = (
        dataService.getApolloClient().mutate(
          ForwardConversationMessageMutation(
            ForwardConversationMessageInput(
              messageId,
              conversationId,
              userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.optional(it) }
                ?: Input.absent()
            )
          )
        )
      ).await()
      response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
      }
      response.data
    }
  }
}
