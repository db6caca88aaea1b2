/*
 * Builds a UserStatusQuery.Business from a response reader, reading each field by its index in
 * Business.FIELDS, so the indexes must follow that array's order. Every field except name and
 * subscriptionType uses !!, which throws NullPointerException when the value is null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.SubscriptionType

object AccountMapper2 : Function1<ResponseReader, UserStatusQuery.Business> {
    override fun invoke(reader: ResponseReader): UserStatusQuery.Business {
        val h = UserStatusQuery.Business.FIELDS
        // If the response has no subscriptionType, the value stays null because of ?.let, so
        // SubscriptionType.safeValueOf is never called with null.
        return UserStatusQuery.Business(
            __typename = reader.readString(h[0])!!,
            id = reader.readCustomType<String>(h[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(h[2]),
            countryCode = reader.readString(h[3])!!,
            subscriptionEntitlements = reader.readObject(h[4]) { obj ->
                ReferenceReader.invoke(obj)
            }!!,
            accountStatus = reader.readString(h[5])!!.let { AccountStatus.fromRawValue(it) },
            subscriptionType = reader.readString(h[6])?.let { SubscriptionType.safeValueOf(it) },
        )
    }
}
