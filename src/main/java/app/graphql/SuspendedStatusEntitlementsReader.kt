/*
 * Maps one SubscriptionEntitlements object, reading the type name and then the standard
 * entitlement through SubscriptionEntitlementMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the business's subscription entitlements of UserSubscriptionSuspendedStatusQuery: both
 * fields are required.
 */
object SuspendedStatusEntitlementsReader :
    Function1<ResponseReader, UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements> {
    override fun invoke(reader: ResponseReader): UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements {
        val fields = UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements.FIELDS
        // Index 0 feeds __typename and index 1 the nested entitlement; reordering FIELDS would
        // send the type name to the object reader.
        return UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements(
            __typename = reader.readString(fields[0])!!,
            standard = reader.readObject(fields[1], SubscriptionEntitlementMapper)!!
        )
    }
}
