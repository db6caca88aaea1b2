/*
 * Reads UserSubscriptionSuspendedStatusQuery.Standard: the required __typename, then the
 * entitlement status read as a string and converted with
 * SubscriptionEntitlementStatus.safeValueOf. A null for either field throws at the !! before any
 * object is created.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object SubscriptionEntitlementMapper :
    Function1<ResponseReader, UserSubscriptionSuspendedStatusQuery.Standard> {
    override fun invoke(reader: ResponseReader): UserSubscriptionSuspendedStatusQuery.Standard {
        val fields = UserSubscriptionSuspendedStatusQuery.Standard.FIELDS
        var __typename: String? = null
        __typename = reader.readString(fields[0])!!
        var status: String? = null
        status = reader.readString(fields[1])!!
        return UserSubscriptionSuspendedStatusQuery.Standard(
            __typename = __typename,
            status = SubscriptionEntitlementStatus.safeValueOf(
                status
            )
        )
    }
}
