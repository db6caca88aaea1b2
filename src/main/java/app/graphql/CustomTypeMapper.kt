package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.UserQuery.AsUser
import graphql.UserQuery.AsUser.Companion.FIELDS

object CustomTypeMapper : (ResponseReader) -> AsUser {
  override fun invoke(reader: ResponseReader): AsUser {
    // All three fields are required. FIELDS[1] is a custom scalar, so it needs the CustomTypeField
    // cast.
    return AsUser(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(FIELDS[2], PhoneNumbersResponseMapper)!!
    )
  }
}
