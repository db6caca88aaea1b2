/*
 * Builds the invitation-validation result from a response reader: the type name, then the invalid
 * and valid invite lists, with each element read by its own item reader at its RESPONSE_FIELDS
 * index.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object DualListReader : Function1<ResponseReader, ValidateInviteUserQuery.ValidateUsersInvitationFields> {
    public override operator fun invoke(reader: ResponseReader): ValidateInviteUserQuery.ValidateUsersInvitationFields =
        reader.run {
            val fields: Array<ResponseField> = ValidateInviteUserQuery.ValidateUsersInvitationFields.RESPONSE_FIELDS
            ValidateInviteUserQuery.ValidateUsersInvitationFields(
                __typename = readString(fields[0])!!,
                invalidInvites = readList(fields[1], InvalidInviteItemReader)!!.map {
                    it!!
                },
                validInvites = readList(fields[2], MutationResultReader)!!.map {
                    it!!
                }
            )
        }
}
