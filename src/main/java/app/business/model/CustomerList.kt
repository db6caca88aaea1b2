/*
 * Pairs an optional customer id with its messaging lists.
 */
package app.business.model

import com.raltafen.chalkboard.models.MessagingList

data class CustomerList(
    val customerId: String?,
    val list: List<MessagingList>
)
