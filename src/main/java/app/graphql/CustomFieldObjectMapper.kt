/*
 * Builds the phone-number variant of a FetchPhoneNumberDetailsQuery response from a
 * ResponseReader. It reads the five AsPhoneNumber.FIELDS entries by index and passes the two
 * nested objects to PhoneNumberAvatarMapper and AvatarColourMapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomFieldObjectMapper : Function1<ResponseReader, FetchPhoneNumberDetailsQuery.AsPhoneNumber> {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberDetailsQuery.AsPhoneNumber {
        // Indexes must follow the order of AsPhoneNumber.FIELDS. The __typename, e164, avatar and
        // avatar colour fields are required, so a null in any of them throws through !! or the
        // non-null cast; only displayNumber may stay null.
        val __typename = reader.readString(FetchPhoneNumberDetailsQuery.AsPhoneNumber.FIELDS[0])!!
        val displayNumber = reader.readString(FetchPhoneNumberDetailsQuery.AsPhoneNumber.FIELDS[1]) as String?
        val e164 = reader.readCustomType<String>(FetchPhoneNumberDetailsQuery.AsPhoneNumber.FIELDS[2] as ResponseField.CustomTypeField)!!
        val avatar = reader.readObject<FetchPhoneNumberDetailsQuery.AvatarIcon>(FetchPhoneNumberDetailsQuery.AsPhoneNumber.FIELDS[3], PhoneNumberAvatarMapper) as FetchPhoneNumberDetailsQuery.AvatarIcon
        val avatarColour = reader.readObject<FetchPhoneNumberDetailsQuery.AvatarColour>(FetchPhoneNumberDetailsQuery.AsPhoneNumber.FIELDS[4], AvatarColourMapper) as FetchPhoneNumberDetailsQuery.AvatarColour
        return FetchPhoneNumberDetailsQuery.AsPhoneNumber(__typename, displayNumber, e164, avatar, avatarColour)
    }
}
