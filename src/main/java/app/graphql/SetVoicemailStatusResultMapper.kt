/*
 * Maps the setVoicemailStatus result of SetMissedCallVoicemailStatusMutation, reading the type
 * name and the missed-call status by position from RESPONSE_FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailStatus

object SetVoicemailStatusResultMapper :
    Function1<ResponseReader, SetMissedCallVoicemailStatusMutation.SetVoicemailStatus> {
    override fun invoke(reader: ResponseReader): SetMissedCallVoicemailStatusMutation.SetVoicemailStatus {
        val c = SetMissedCallVoicemailStatusMutation.SetVoicemailStatus.RESPONSE_FIELDS
        // Named arguments tie index 0 to __typename and index 1 to missedCallVoicemailStatus;
        // swapping the indices would feed the type name into the enum conversion.
        return SetMissedCallVoicemailStatusMutation.SetVoicemailStatus(
            __typename = reader.readString(c[0])!!,
            missedCallVoicemailStatus = reader.readString(c[1])!!.let {
                // Conversion runs only after the !! check, so a null status throws before
                // fromRawValue ever sees it.
                VoicemailStatus.safeValueOf(
                    it,
                )
            },
        )
    }
}
