/*
 * Reads the Standard entitlement of UserStatusQuery: the typename, then a status string passed to
 * SubscriptionEntitlementStatus.safeValueOf. A null typename or status throws
 * NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object EntitlementReader : Function1<ResponseReader, UserStatusQuery.Standard> {
    override operator fun invoke(reader: ResponseReader): UserStatusQuery.Standard {
        val fields = UserStatusQuery.Standard.FIELDS
        return UserStatusQuery.Standard(
            reader.readString(fields[0])!!,
            SubscriptionEntitlementStatus.safeValueOf(reader.readString(fields[1])!!)
        )
    }
}
