package app.payment.cards

import app.payment.cards.CardInput.AccountRangeParams
import app.payment.ranges.AccountRange

/**
 * Abstraction over an account range data source.
 */
interface AccountRangeDataSource {

    /**
     * The store backing this data source.
     */
    val cache: AccountRangeStore?

    /**
     * Searches for an account range that matches the provided [AccountRangeParams].
     */
    suspend fun lookupRange(params: AccountRangeParams): AccountRange?
}
