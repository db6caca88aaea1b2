/*
 * Adapts a response reader into a function that returns whatever
 * BlockedContact.BlockedContactMapper.map produces, typed as Any?.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BlockedContact

object SettingsReader : (ResponseReader) -> Any? {
    override fun invoke(reader: ResponseReader) = BlockedContact.BlockedContactMapper.map(reader)
}
