/*
 * Reads SubscriptionEntitlements from a response reader, taking the type name and handing the
 * nested standard object to SubscriptionEntitlementStatusMapper3; either being null throws.
 */
package app.graphql

import app.graphql.UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements
import com.apollographql.apollo.api.internal.ResponseReader

object ItemWrapperReader : (ResponseReader) -> SubscriptionEntitlements {
  override fun invoke(reader: ResponseReader): SubscriptionEntitlements {
    val __typename = reader.readString(SubscriptionEntitlements.FIELDS[0])!!
    val standard = reader.readObject(SubscriptionEntitlements.FIELDS[1], SubscriptionEntitlementStatusMapper3)!!
    return SubscriptionEntitlements(__typename, standard)
  }
}
