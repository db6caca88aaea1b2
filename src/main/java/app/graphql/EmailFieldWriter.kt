/*
 * Writes the query's single email variable under the key "email", the same key used for $email in
 * ValidateInviteUserQuery.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class EmailFieldWriter(private val query: ValidateInviteUserQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("email", query.email)
  }
}
