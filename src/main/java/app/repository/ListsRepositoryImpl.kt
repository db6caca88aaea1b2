/*
 * Holds the paging state for one customer's lists: cursor, loading, has-more and invalidated
 * flags, plus the loaded lists. The repository overrides read and write that state, and both load
 * calls switch to the IO dispatcher first, so the network work runs off the caller's thread.
 */
package app.repository

import app.auth2.AuthService
import com.raltafen.chalkboard.models.MessagingList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ListsRepositoryImpl(
  dataService: AuthService,
  userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
  internal val customerId: String,
) :
  MessagingRepositoryImpl(dataService, userPhoneNumberRepository), CustomerListsRepositoryContract {
  internal val customerDataService: AuthService = dataService
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
  override open val pageSize: Int = 48
  internal var listsInvalidated: Boolean = false
  internal var listsCursor: String? = null
  internal var listsLoading: Boolean = false
  internal var listsHasMore: Boolean = true
  internal val customerLists = ArrayList<MessagingList>()

  override fun isLoading(): Boolean = listsLoading

  override suspend fun loadLists(forceNetwork: Boolean): FetchedListsPage =
    withContext(dispatcher) { fetchNextListsPage(forceNetwork) }

  override suspend fun loadNextPage(forceNetwork: Boolean): FetchedListsPage =
    withContext(dispatcher) { refetchLists(forceNetwork) }

  /**
   * Returns a copy, so callers cannot change the stored lists, and later appends do not alter a
   * list already handed out.
   */
  override fun getMessages(): List<MessagingList> = customerLists.toList()

  /**
   * Ready means more pages may still exist, since it simply reports listsHasMore.
   */
  override open val isReady: Boolean get() = listsHasMore

  override fun setLoaded(loaded: Boolean) {
    this.listsLoading = loaded
  }

  override fun invalidate() {
    this.listsInvalidated = true
  }
}
