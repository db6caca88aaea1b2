package app.payment.cards

import app.payment.ranges.AccountRange

/**
 * Cache of [AccountRange]s keyed by [CardNumber].
 */
interface AccountRangeCache {

    /**
     * Returns the ranges cached for [cardNumber].
     */
    fun getCachedRanges(cardNumber: CardNumber): java.util.ArrayList<AccountRange?>?

    /**
     * Saves [ranges] for [cardNumber].
     */
    fun putCachedRanges(cardNumber: CardNumber, ranges: List<AccountRange>)

    /**
     * Checks if there are ranges cached for [cardNumber].
     */
    fun hasCachedRanges(cardNumber: CardNumber): Boolean?
}
