package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionType

object SubscriptionReader : (ResponseReader) -> Any? {
    /**
     * FIELDS[0], [2] and [3] are required and !! throws without them; a missing FIELDS[1] gives a
     * null SubscriptionType instead.
     */
    override fun invoke(reader: ResponseReader) = SettingsQuery.SubscriptionFields(
        reader.readString(SettingsQuery.SubscriptionFields.FIELDS[0])!!,
        reader.readString(SettingsQuery.SubscriptionFields.FIELDS[1])?.let { SubscriptionType.safeValueOf(it) },
        reader.readObject(SettingsQuery.SubscriptionFields.FIELDS[2], MetaMapper)!!,
        reader.readObject(SettingsQuery.SubscriptionFields.FIELDS[3], StringIntReaderMapper)!!)
}
