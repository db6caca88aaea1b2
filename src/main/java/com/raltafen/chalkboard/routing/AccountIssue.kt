/*
 * Two serializable account problems, a suspension or an ended subscription, each carrying its
 * BilledIn value.
 */
package com.raltafen.chalkboard.routing

import com.raltafen.chalkboard.models.BilledIn
import java.io.Serializable

sealed class AccountIssue : Serializable {
    data class AccountSuspended(val billedIn: BilledIn) : AccountIssue()
    data class SubscriptionEnded(val billedIn: BilledIn) : AccountIssue()
}
