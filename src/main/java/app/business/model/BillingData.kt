/*
 * Bundles billing line items, type, card, dates and invoice history; absent parts default to null,
 * history to empty.
 */
package app.business.model

import com.raltafen.chalkboard.models.BillingType

data class BillingData(
    val billingData: List<BillingInfoData>? = null,
    val billingType: BillingType,
    val cardData: CardData? = null,
    val billingDateData: BillingDateData? = null,
    val billingHistory: List<BillingHistoryData> = emptyList()
)
