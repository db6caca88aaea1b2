package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailStatus

object VoicemailMapper3 :
    Function1<ResponseReader, SetMissedCallVoicemailStatusMutation.SetVoicemailStatusPayload> {
    override fun invoke(reader: ResponseReader): SetMissedCallVoicemailStatusMutation.SetVoicemailStatusPayload {
        val c = SetMissedCallVoicemailStatusMutation.SetVoicemailStatusPayload.FIELDS
        return SetMissedCallVoicemailStatusMutation.SetVoicemailStatusPayload(
            typeName = reader.readString(c[0])!!,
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
