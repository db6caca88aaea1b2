/*
 * Maps the SetVoicemailTranscriptionStatus payload of SetVoicemailTranscriptionStatusMutation from
 * a ResponseReader. It reads the typename and converts the status string into a
 * VoicemailTranscriptionStatus.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus

internal object VoicemailTranscriptionMapper : Function1<ResponseReader, SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatus> {
    override fun invoke(reader: ResponseReader): SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatus {
        return SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatus(
            reader.readString(SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatus.FIELDS[0]) as String, 
            reader.readString(SetVoicemailTranscriptionStatusMutation.SetVoicemailTranscriptionStatus.FIELDS[1])?.let { 
                // The string goes through safeValueOf; a null status skips the conversion and then
                // fails the non-null cast.
                rawValue ->
                    VoicemailTranscriptionStatus.safeValueOf(rawValue)
            } as VoicemailTranscriptionStatus
        )
    }
}
