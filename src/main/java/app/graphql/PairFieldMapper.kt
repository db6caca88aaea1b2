/*
 * Reads ProvisionNewNumberMutation.PhoneNumber, imported here as Edge, from two required fields:
 * the type-name string and a custom scalar decoded as String. A null in either field throws
 * NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.ProvisionNewNumberMutation.PhoneNumber as Edge
import app.graphql.ProvisionNewNumberMutation.PhoneNumber.Companion.RESPONSE_FIELDS as FIELDS

object PairFieldMapper : (ResponseReader) -> Edge {
  override fun invoke(reader: ResponseReader): Edge {
    return Edge(reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!)
  }
}
