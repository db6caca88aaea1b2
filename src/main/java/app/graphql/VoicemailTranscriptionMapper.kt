package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus

internal object VoicemailTranscriptionMapper : Function1<ResponseReader, SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatusPayload> {
    override fun invoke(reader: ResponseReader): SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatusPayload {
        return SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatusPayload(
            reader.readString(SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatusPayload.FIELDS[0]) as String, 
            reader.readString(SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatusPayload.FIELDS[1])?.let { 
                // The status is required. A null value skips fromRawValue, and the cast to the
                // non-null type throws.
                rawValue ->
                    VoicemailTranscriptionStatus.safeValueOf(rawValue)
            } as VoicemailTranscriptionStatus
        )
    }
}
