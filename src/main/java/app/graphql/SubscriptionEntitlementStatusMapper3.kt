package app.graphql

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

/**
 * A missing status string throws before safeValueOf is reached.
 */
internal val SubscriptionEntitlementStatusMapper3:
  (v8.j_2) -> SubscriptionEntitlementOperation.SubscriptionEntitlement = { reader ->
    val fields = SubscriptionEntitlementOperation.SubscriptionEntitlement.RESPONSE_FIELDS
    val typename = reader.c(fields[0])!!
    val status = SubscriptionEntitlementStatus.safeValueOf(reader.c(fields[1])!!)
    SubscriptionEntitlementOperation.SubscriptionEntitlement(typename, status)
  }
