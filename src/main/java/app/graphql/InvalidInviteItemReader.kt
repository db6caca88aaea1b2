/*
 * Reads one list element by handing its nested reader to UserInviteFailurePayloadMapper. The cast
 * throws if that result is null or not a ValidateInviteUserQuery.InvalidInvite.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object InvalidInviteItemReader :
    Function1<ResponseReader.ListItemReader, ValidateInviteUserQuery.InvalidInvite> {
    override fun invoke(reader: ResponseReader.ListItemReader): ValidateInviteUserQuery.InvalidInvite {
        return reader.readObject { invocation: ResponseReader ->
            UserInviteFailurePayloadMapper.invoke(invocation)
        } as ValidateInviteUserQuery.InvalidInvite
    }
}
