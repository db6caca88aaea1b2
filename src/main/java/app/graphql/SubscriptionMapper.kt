/*
 * Builds one Business object from a response reader; the order of RESPONSE_FIELDS decides which
 * value each constructor position receives.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionType

/**
 * Reads NewUserCanBeInvitedQuery.Business for ListResultMapper: __typename, the optional
 * subscriptionType, then canProvisionUser through ProvisionUserStatusMapper.
 */
object SubscriptionMapper : (ResponseReader) -> NewUserCanBeInvitedQuery.Business {
    override fun invoke(reader: ResponseReader): NewUserCanBeInvitedQuery.Business {
        val fields = NewUserCanBeInvitedQuery.Business.RESPONSE_FIELDS
        // Only __typename and the nested canProvisionUser object are forced with !!; an absent
        // subscriptionType stays null and never reaches safeValueOf.
        return NewUserCanBeInvitedQuery.Business(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])?.let { SubscriptionType.safeValueOf(it) },
            reader.readObject(fields[2], ProvisionUserStatusMapper)!!
        )
    }
}
