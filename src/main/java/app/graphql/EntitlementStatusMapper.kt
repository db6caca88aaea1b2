/*
 * Returns a reader lambda building SettingsQuery.StandardData from RESPONSE_FIELDS 0 and 1,
 * turning the status string into SubscriptionEntitlementStatus via safeValueOf; null fields throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

fun EntitlementStatusMapper():Function1<ResponseReader,SettingsQuery.StandardData> = {
    it.run{
        SettingsQuery.StandardData(
            typename = readString(SettingsQuery.StandardData.RESPONSE_FIELDS[0])!!,
            status = SubscriptionEntitlementStatus.safeValueOf(
                readString(SettingsQuery.StandardData.RESPONSE_FIELDS[1])!!
            )
        )
    }
}
