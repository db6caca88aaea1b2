package app.graphql

object ReferenceReader : Function1<v8.j_2, SubscriptionQuery.SubscriptionEntitlements> {
  override operator fun invoke(reader: v8.j_2): SubscriptionQuery.SubscriptionEntitlements {
    val fields = SubscriptionQuery.SubscriptionEntitlements.FIELDS
    val typename = reader.c(fields[0])!!
    // Entitlement is required, so a null value makes !! throw and aborts the parse.
    val entitlement = reader.f(fields[1], EntitlementReader)!!
    return SubscriptionQuery.SubscriptionEntitlements(typename, entitlement)
  }
}
