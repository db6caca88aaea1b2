/*
 * Builds SettingsQuery.SubscriptionEntitlementsData from RESPONSE_FIELDS index 0 (typename) and
 * index 1 (standard). Each call creates a new EntitlementStatusMapper instance to parse standard,
 * and a null at either index makes !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SubscriptionEntitlementsMapper :
    Function1<ResponseReader, SettingsQuery.SubscriptionEntitlementsData> {
    override fun invoke(reader: ResponseReader): SettingsQuery.SubscriptionEntitlementsData {
        val c = SettingsQuery.SubscriptionEntitlementsData.RESPONSE_FIELDS
        return SettingsQuery.SubscriptionEntitlementsData(
            typename = reader.readString(c[0])!!,
            standard = reader.readObject(c[1], EntitlementStatusMapper())!!,
        )
    }
}
