package app.repository

import app.auth2.AuthService
import com.raltafen.chalkboard.models.MessagingList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListsRepositoryImpl(
  dataService: AuthService,
  userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
  private val customerId: String,
) :
  MessagingRepositoryImpl(dataService, userPhoneNumberRepository), CustomerListsRepositoryContract {
  private val customerDataService: AuthService = dataService
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
  /**
   * Number of lists asked for per request, sent as the query's first argument.
   */
  override val pageSize: Int = 48
  private var listsInvalidated: Boolean = false
  private var listsCursor: String? = null
  private var listsLoading: Boolean = false
  private var listsHasMore: Boolean = true
  private val customerLists = ArrayList<MessagingList>()

  override fun isLoading(): Boolean = listsLoading

  /**
   * Runs the network fetch on the IO dispatcher, off the caller's thread.
   */
  override suspend fun loadLists(forceNetwork: Boolean) =
    withContext(dispatcher) { fetchNextListsPageSuspend(forceNetwork) }

  override suspend fun loadNextPage(forceNetwork: Boolean): Any =
    withContext(dispatcher) { refetchListsSuspend(forceNetwork) }

  /**
   * Returns a copy, so callers never see later appends or clears.
   */
  override fun getMessages(): List<MessagingList> = customerLists.toList()

  override fun isReady(): Boolean = listsHasMore

  override fun setLoaded(loaded: Boolean) {
    this.listsLoading = loaded
  }

  override fun invalidate() {
    this.listsInvalidated = true
  }
}
