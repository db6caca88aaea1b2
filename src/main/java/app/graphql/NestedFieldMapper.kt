package app.graphql

import v8.j_2

object NestedFieldMapper : Function1<j_2.a_2, AvatarFields.Colour> {
    override fun invoke(reader: j_2.a_2): AvatarFields.Colour {
        // The cast throws if the value is null or not an AvatarFields.Colour.
        return reader.a(PhoneNumberEntryMapper) as AvatarFields.Colour
    }
}
