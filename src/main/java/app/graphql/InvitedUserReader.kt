/*
 * Builds a SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult from the type
 * name and the auto-reply message in RESPONSE_FIELDS[0] and [1]. Both are required, so a null in
 * either makes !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object InvitedUserReader :
    Function1<ResponseReader, SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult> {
    override fun invoke(reader: ResponseReader): SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult {
        return SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult(
            typename = reader.readString(SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult.RESPONSE_FIELDS[0])!!,
            outOfHoursAutoReplyMessage = reader.readString(SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult.RESPONSE_FIELDS[1])!!
        )
    }
}
