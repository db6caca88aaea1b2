/*
 * Follows the same steps as SubscriptionEntitlementMapper but builds
 * CheckSubscriptionStatusQuery.Standard. It reads __typename and then the status string, both
 * forced with !!. The status is stored as the SubscriptionEntitlementStatus value that safeValueOf
 * returns.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object SubscriptionEntitlementStatusMapper2 :
    Function1<ResponseReader, CheckSubscriptionStatusQuery.Standard> {
    override fun invoke(reader: ResponseReader): CheckSubscriptionStatusQuery.Standard {
        val fields = CheckSubscriptionStatusQuery.Standard.FIELDS
        var __typename: String? = null
        __typename = reader.readString(fields[0])!!
        var status: String? = null
        status = reader.readString(fields[1])!!
        return CheckSubscriptionStatusQuery.Standard(
            __typename = __typename,
            status = SubscriptionEntitlementStatus.safeValueOf(
                status
            )
        )
    }
}
