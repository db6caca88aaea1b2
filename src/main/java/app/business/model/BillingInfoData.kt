/*
 * One named billing line with optional text, price, total and action code, plus a country code.
 */
package app.business.model

import com.raltafen.chalkboard.models.BillingItemName

data class BillingInfoData(
    val name: BillingItemName,
    val content: String? = null,
    val price: Int? = null,
    val totalPrice: String? = null,
    val ctaAction: Int? = 0,
    val countryCode: String
)
