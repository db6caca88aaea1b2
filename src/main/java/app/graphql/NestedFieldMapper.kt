package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NestedFieldMapper : Function1<ResponseReader.ListItemReader, AvatarFields.Colour> {
    override fun invoke(reader: ResponseReader.ListItemReader): AvatarFields.Colour {
        // The cast throws if the value is null or not an AvatarFields.Colour.
        return reader.readObject(PhoneNumberEntryMapper) as AvatarFields.Colour
    }
}
