/*
 * Builds FetchPhoneNumberDetailsQuery.Colour from four required string fields, read in the order
 * of FIELDS. The second string is converted with PhoneNumberAvatarColour.safeValueOf.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

object PhoneNumberEntryMapper : (ResponseReader) -> FetchPhoneNumberDetailsQuery.Colour {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberDetailsQuery.Colour {
        val f = FetchPhoneNumberDetailsQuery.Colour.FIELDS
        return FetchPhoneNumberDetailsQuery.Colour(
            reader.readString(f[0])!!,
            PhoneNumberAvatarColour.safeValueOf(reader.readString(f[1])!!),
            reader.readString(f[2])!!,
            reader.readString(f[3])!!,
        )
    }
}
