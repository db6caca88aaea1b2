/*
 * Turns the mutation's result object into SetOutOfHoursAutoReplyMessageResult by reading two
 * strings from RESPONSE_FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads setOutOfHoursAutoReplyMessage's payload: its type name and the stored message.
 */
object SetOutOfHoursAutoReplyMessageResultMapper : (ResponseReader) -> SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult {
    override fun invoke(reader: ResponseReader): SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult {
        val fields = SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult.RESPONSE_FIELDS
        // Arguments are positional, index 0 then index 1, and both are forced with !!, so a
        // response missing either one throws NullPointerException.
        return SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageResult(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!
        )
    }
}
