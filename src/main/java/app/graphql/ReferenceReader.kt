/*
 * Reads the subscription entitlements object of the user-status query: a required type name, then
 * the nested entitlement parsed by EntitlementReader; a null in either field throws at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceReader : Function1<ResponseReader, UserStatusQuery.SubscriptionEntitlements> {
  override operator fun invoke(reader: ResponseReader): UserStatusQuery.SubscriptionEntitlements {
    val fields = UserStatusQuery.SubscriptionEntitlements.FIELDS
    val typename = reader.readString(fields[0])!!
    val entitlement = reader.readObject(fields[1], EntitlementReader)!!
    return UserStatusQuery.SubscriptionEntitlements(typename, entitlement)
  }
}
