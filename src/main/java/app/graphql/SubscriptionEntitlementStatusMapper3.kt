/*
 * Builds a UserSubscriptionSuspendedStatusQuery.Standard from a required typename and a required
 * status string, which SubscriptionEntitlementStatus.safeValueOf converts; a null in either field
 * throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

internal val SubscriptionEntitlementStatusMapper3:
  (ResponseReader) -> UserSubscriptionSuspendedStatusQuery.Standard = { reader ->
    val fields = UserSubscriptionSuspendedStatusQuery.Standard.FIELDS
    val typename = reader.readString(fields[0])!!
    val status = SubscriptionEntitlementStatus.safeValueOf(reader.readString(fields[1])!!)
    UserSubscriptionSuspendedStatusQuery.Standard(typename, status)
  }
