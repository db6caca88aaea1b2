package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AutoReplyStatus

/** Mapper for [SettingsAutoReplyQuery]. */
val AutoReplyConfigMapper: ResponseReader.() -> SettingsAutoReplyQuery.AutoReply = {
    val field = SettingsAutoReplyQuery.AutoReply.FIELDS[0]
    SettingsAutoReplyQuery.AutoReply(__typename = readString(field)!!,
        autoReplyStatus = readString(
            SettingsAutoReplyQuery.AutoReply.FIELDS[1])?.let { AutoReplyStatus.fromRawValue(it)
        }!!,
        autoReplyMessage = readString(SettingsAutoReplyQuery.AutoReply.FIELDS[2])!!
    )
}
