/*
 * Builds PhoneNumberAvatarsQuery.PhoneNumberAvatars from a type name and two required lists whose
 * items are read by IconMapper and ColourMapper. A null list or a null item throws
 * NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import graphql.PhoneNumberAvatarsQuery.PhoneNumberAvatars
import graphql.PhoneNumberAvatarsQuery.PhoneNumberAvatars.Companion.FIELDS

object PhoneNumberAvatarsMapper : (ResponseReader) -> PhoneNumberAvatars  {
    override fun invoke(reader: ResponseReader): PhoneNumberAvatars {
        return PhoneNumberAvatars(
            reader.readString(FIELDS[0])!!,
            reader.readList(FIELDS[1]) { IconMapper(it) }!!.map { it!! },
            reader.readList(FIELDS[2]) { ColourMapper(it) }!!.map { it!! },
        )
    }
}
