/*
 * Returns a reader lambda that builds
 * SetOutOfHoursAutoReplyStatusMutation.OutOfHoursAutoReplyStatusPayload from FIELDS indexes 0 to
 * 2, converting the status string with OutOfHoursAutoReplyStatus.fromRawValue. All three fields
 * are required, so a null from any of them throws NullPointerException before the payload is
 * built.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus

fun OutOfHoursStatusMapper():Function1<ResponseReader,Any> = {
    it.run{
        SetOutOfHoursAutoReplyStatusMutation.OutOfHoursAutoReplyStatusPayload(
            typename = readString(SetOutOfHoursAutoReplyStatusMutation.OutOfHoursAutoReplyStatusPayload.FIELDS[0])!!,
            outOfHoursAutoReplyStatus = OutOfHoursAutoReplyStatus.fromRawValue(
                readString(SetOutOfHoursAutoReplyStatusMutation.OutOfHoursAutoReplyStatusPayload.FIELDS[1])!!
            ),
            outOfHoursAutoReplyMessage = readString(
                SetOutOfHoursAutoReplyStatusMutation.OutOfHoursAutoReplyStatusPayload.FIELDS[2]
            )!!
        )
    }
}
