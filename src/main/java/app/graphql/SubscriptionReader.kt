/*
 * Builds SettingsQuery.BusinessData from four RESPONSE_FIELDS in index order: a required string,
 * then a subscription type parsed with safeValueOf only when the string is present, then two
 * required objects read by their mappers. A null in any required field throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionType

object SubscriptionReader : (ResponseReader) -> SettingsQuery.BusinessData {
    override fun invoke(reader: ResponseReader) = SettingsQuery.BusinessData(
        reader.readString(SettingsQuery.BusinessData.RESPONSE_FIELDS[0])!!,
        reader.readString(SettingsQuery.BusinessData.RESPONSE_FIELDS[1])?.let { SubscriptionType.safeValueOf(it) },
        reader.readObject(SettingsQuery.BusinessData.RESPONSE_FIELDS[2], SubscriptionEntitlementsMapper)!!,
        reader.readObject(SettingsQuery.BusinessData.RESPONSE_FIELDS[3], StringIntReaderMapper)!!)
}
