/*
 * Reads a UserIdentityQuery.Business from a response reader: its type name and an id read as a
 * custom scalar, both required to be non-null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.UserIdentityQuery.Business

object CustomValueReader : (ResponseReader) -> UserIdentityQuery.Business {
  override fun invoke(reader: ResponseReader): UserIdentityQuery.Business {
    val __typename = reader.readString(Business.RESPONSE_FIELDS[0])!!
    val id = reader.readCustomType<String>((Business.RESPONSE_FIELDS[1]) as ResponseField.CustomTypeField)!!
    return Business(__typename, id)
  }
}
