/*
 * Holds a card's last four digits and expiry, both optional strings.
 */
package app.business.model

data class CardData(
    val cardLastFourDigits: String? = null,
    val cardExpiry: String? = null
)
