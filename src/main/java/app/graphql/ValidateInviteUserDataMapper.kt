/*
 * Maps the top-level response of ValidateInviteUserQuery: its single field,
 * validateUsersInvitationFields, is read by DualListReader and must be non-null or a
 * NullPointerException is thrown.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.ValidateInviteUserQuery.Data
import app.graphql.ValidateInviteUserQuery.Data.Companion.RESPONSE_FIELDS

class ValidateInviteUserDataMapper : ResponseFieldMapper<Data> {
  override fun map(reader: ResponseReader): Data {
    return Data(reader.readObject(RESPONSE_FIELDS[0], DualListReader)!!)
  }
}
