package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceReader : Function1<ResponseReader, SubscriptionQuery.SubscriptionEntitlements> {
  override operator fun invoke(reader: ResponseReader): SubscriptionQuery.SubscriptionEntitlements {
    val fields = SubscriptionQuery.SubscriptionEntitlements.FIELDS
    val typename = reader.readString(fields[0])!!
    // Entitlement is required, so a null value makes !! throw and aborts the parse.
    val entitlement = reader.readObject(fields[1], EntitlementReader)!!
    return SubscriptionQuery.SubscriptionEntitlements(typename, entitlement)
  }
}
