package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

/**
 * Reads one FetchPhoneNumberDetailsQuery.Icon (the icon choices of phoneNumberAvatars) in its
 * FIELDS order, the same shape PhoneNumberAvatarMapper reads for the number's own icon.
 */
object PhoneNumberAvatarChoiceMapper : (ResponseReader) -> FetchPhoneNumberDetailsQuery.Icon {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberDetailsQuery.Icon {
        val fields = FetchPhoneNumberDetailsQuery.Icon.FIELDS
        return FetchPhoneNumberDetailsQuery.Icon(
            reader.readString(fields[0])!!,
            PhoneNumberAvatarIcon.safeValueOf(reader.readString(fields[1])!!),
            reader.readString(fields[2])!!
        )
    }
}
