package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

/**
 * A missing status string throws before safeValueOf is reached.
 */
internal val SubscriptionEntitlementStatusMapper3:
  (ResponseReader) -> SubscriptionEntitlementOperation.SubscriptionEntitlement = { reader ->
    val fields = SubscriptionEntitlementOperation.SubscriptionEntitlement.RESPONSE_FIELDS
    val typename = reader.readString(fields[0])!!
    val status = SubscriptionEntitlementStatus.safeValueOf(reader.readString(fields[1])!!)
    SubscriptionEntitlementOperation.SubscriptionEntitlement(typename, status)
  }
