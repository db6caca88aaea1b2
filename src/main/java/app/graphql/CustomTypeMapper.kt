/*
 * Reads FetchPhoneNumbersForUserQuery.AsUser from a type-name string, a custom scalar decoded as
 * String, and a nested object parsed by PhoneNumbersResponseMapper. All three are asserted
 * non-null, so a null field throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.FetchPhoneNumbersForUserQuery.AsUser
import app.graphql.FetchPhoneNumbersForUserQuery.AsUser.Companion.RESPONSE_FIELDS as FIELDS

object CustomTypeMapper : (ResponseReader) -> AsUser {
  override fun invoke(reader: ResponseReader): AsUser {
    return AsUser(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(FIELDS[2], PhoneNumbersResponseMapper)!!
    )
  }
}
