/*
 * Builds the business part of the phone-number provisioning query: the type name, an optional
 * subscription type, and a required provisioning object read by ProvisionPhoneNumberReader.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionType

object SubscriptionDataReader : Function1<ResponseReader, CanPhoneNumberBeProvisionedQuery.Business> {
    public override operator fun invoke(reader: ResponseReader): CanPhoneNumberBeProvisionedQuery.Business = reader.run {
        val fields: Array<ResponseField> = CanPhoneNumberBeProvisionedQuery.Business.FIELDS
        CanPhoneNumberBeProvisionedQuery.Business(
            __typename = readString(fields[0])!!,
            subscriptionType = readString(fields[1])?.let {
                SubscriptionType.safeValueOf(it)
            },
            canProvisionPhoneNumber = readObject(fields[2], ProvisionPhoneNumberReader)!!
        )
    }
}
