package app.payment.cards

import app.payment.cards.CardInput.AccountRangeParams
import app.payment.ranges.AccountRange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Looks up the [AccountRange] for [AccountRangeParams] and reports it through an [AccountRangeListener].
 */
class AccountRangeQueryHandler(
	repository: AccountRangeRepository,
	private val scope: CoroutineContext,
	private val parser: BillingInformationQuery,
	private val listener: AccountRangeListener,
) {
	private val repository: AccountRangeDataSource = repository
	private var lookupJob: Job? = null

	private var latestAccountRange: AccountRange? = null

	val accountRangeFlow: Flow<Boolean> = repository.accountRangeFlow

	/**
	 * A callback to be notified when the [AccountRange] for a card has been resolved.
	 */
	fun interface AccountRangeListener {

		/**
		 * Receives the result of [AccountRangeQueryHandler.queryAccountRange].
		 *
		 * @param accountRange the resolved range, or `null`.
		 */
		fun onResult(accountRange: AccountRange?)
	}

	fun queryAccountRange(params: AccountRangeParams) {
		val accountRanges = parser.parse(params)
		// Zero or several parsed ranges count as unresolved.
		val accountRange = if (accountRanges.size == 1) accountRanges.single() else null

		if (accountRange != null) {
			val brandOrdinal = accountRange.info.brand.ordinal
			// Brands at ordinals 6 and 8 fall through to the repository check below.
			if (brandOrdinal != 6 && brandOrdinal != 8) {
				latestAccountRange = accountRange
				listener.onResult(accountRange)
				return
			}
		}

		var shouldCall = false
		// A local copy is needed so the mutable property can be smart-cast after the null check.
		val latestAccountRange = latestAccountRange
		if (latestAccountRange == null) {
			shouldCall = true
		} else if (params.cardNumber == null) {
			shouldCall = true
		} else {
			val matcher = latestAccountRange.matcher
			// A previous range with a null matcher is kept, so no new lookup starts.
			if (matcher != null && !matcher.matches(params)) {
				shouldCall = true
			}
		}

		if (shouldCall) {
			// The earlier lookup is cancelled before a new one starts, and the cached range is
			// cleared until the new result arrives.
			lookupJob?.cancel()
			lookupJob = null
			this.latestAccountRange = null

			lookupJob = CoroutineScope(scope).launch {
				// Without a card number the repository is skipped and null is reported.
				val result = if (params.cardNumber != null) {
					repository.lookupRange(params)
				} else {
					null
				}
				// The cached range is updated and the listener is called on the main thread.
				withContext(Dispatchers.Main) {
					this@AccountRangeQueryHandler.latestAccountRange = result
					listener.onResult(result)
				}
			}
		}
	}
}
