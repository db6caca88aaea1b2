package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomFieldObjectMapper : Function1<ResponseReader, AvatarFields.PhoneNumberFields> {
    override fun invoke(reader: ResponseReader): AvatarFields.PhoneNumberFields {
        val __typename = reader.readString(AvatarFields.PhoneNumberFields.FIELDS[0])!!
        // displayNumber may be null. e164 is read as a custom scalar through its CustomTypeField
        // and must be present.
        val displayNumber = reader.readString(AvatarFields.PhoneNumberFields.FIELDS[1]) as String?
        val e164 = reader.readCustomType<String>(AvatarFields.PhoneNumberFields.FIELDS[2] as ResponseField.CustomTypeField)!!
        // The casts to non-null types make both avatar and avatarColour required. An absent object
        // throws.
        val avatar = reader.readObject<AvatarFields.AvatarPayload>(AvatarFields.PhoneNumberFields.FIELDS[3], PhoneNumberAvatarMapper) as AvatarFields.AvatarPayload
        val avatarColour = reader.readObject<AvatarFields.AvatarRecord>(AvatarFields.PhoneNumberFields.FIELDS[4], AvatarColourMapper) as AvatarFields.AvatarRecord
        return AvatarFields.PhoneNumberFields(__typename, displayNumber, e164, avatar, avatarColour)
    }
}
