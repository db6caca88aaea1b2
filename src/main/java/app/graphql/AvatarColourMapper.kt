/*
 * Builds a FetchPhoneNumberDetailsQuery.AvatarColour from one nested response object by reading
 * four fields by their position in its FIELDS array.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

object AvatarColourMapper :
    Function1<ResponseReader, FetchPhoneNumberDetailsQuery.AvatarColour> {
    override operator fun invoke(_fieldValueReader: ResponseReader):
        FetchPhoneNumberDetailsQuery.AvatarColour {
        // Every field is required, so a null from the reader throws at the !! before safeValueOf
        // receives it. safeValueOf then turns the key string into a PhoneNumberAvatarColour.
        return FetchPhoneNumberDetailsQuery.AvatarColour(
            __typename = _fieldValueReader.readString(FetchPhoneNumberDetailsQuery.AvatarColour.FIELDS[0])!!,
            key = PhoneNumberAvatarColour.safeValueOf(
                _fieldValueReader.readString(FetchPhoneNumberDetailsQuery.AvatarColour.FIELDS[1])!!
            ),
            foreground = _fieldValueReader.readString(FetchPhoneNumberDetailsQuery.AvatarColour.FIELDS[2])!!,
            background = _fieldValueReader.readString(FetchPhoneNumberDetailsQuery.AvatarColour.FIELDS[3])!!
        )
    }
}
