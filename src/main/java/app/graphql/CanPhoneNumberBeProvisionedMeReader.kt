/*
 * Maps one Me object. The typename read asserts non-null and throws if it is absent, while a null
 * business is passed on as null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads CanPhoneNumberBeProvisionedQuery.Me: __typename, then the optional business through
 * SubscriptionDataReader.
 */
object CanPhoneNumberBeProvisionedMeReader : (ResponseReader) -> CanPhoneNumberBeProvisionedQuery.Me {
    /**
     * The typename is read before business, matching the order in FIELDS.
     */
    override fun invoke(reader: ResponseReader): CanPhoneNumberBeProvisionedQuery.Me =
        CanPhoneNumberBeProvisionedQuery.Me(
            reader.readString(CanPhoneNumberBeProvisionedQuery.Me.FIELDS[0])!!,
            reader.readObject(CanPhoneNumberBeProvisionedQuery.Me.FIELDS[1], SubscriptionDataReader)
        )
}
