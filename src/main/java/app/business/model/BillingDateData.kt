/*
 * Holds the next billing date as text and a nullable integer due date.
 */
package app.business.model

data class BillingDateData(
    val nextBilingDate: String? = null,
    val billDueDate: Int? = 0,
)
