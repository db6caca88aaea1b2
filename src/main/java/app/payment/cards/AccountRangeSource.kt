package app.payment.cards

import app.payment.cards.CardInput.AccountRangeParams
import app.payment.ranges.AccountRange
import kotlinx.coroutines.flow.Flow

/**
 * A source of [AccountRange]s.
 */
interface AccountRangeSource {

    /**
     * Returns a [Flow] of boolean updates from this source.
     */
    fun observeAvailable(): Flow<Boolean>

    /**
     * Returns the [AccountRange]s for the given [AccountRangeParams], or `null`.
     */
    suspend fun fetchAccountRanges(params: AccountRangeParams): List<AccountRange>?

    /**
     * Returns the first range from [fetchAccountRanges] whose matcher accepts [params],
     * or `null` if there is none.
     */
    suspend fun getAccountRange(params: AccountRangeParams): AccountRange? {
        // A null fetch result or no matching range gives null; if several match, the earliest in
        // list order wins.
        return fetchAccountRanges(params)?.firstOrNull { it.matcher.matches(params) }
    }
}
