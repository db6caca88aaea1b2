/*
 * Reads a SettingsVoicemailQuery Voicemail in field order: the typename, then two required strings
 * that safeValueOf converts into VoicemailStatus and VoicemailTranscriptionStatus.
 */
package app.graphql

import app.graphql.SettingsVoicemailQuery.Voicemail
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus

object VoicemailMapper : (ResponseReader) -> Voicemail {

	override fun invoke(reader: ResponseReader): Voicemail {
		val typename = reader.readString(Voicemail.FIELDS[0])!!
		val rawValue = reader.readString(Voicemail.FIELDS[1])!!
		val status = VoicemailStatus.safeValueOf(rawValue)
		// A null transcription status throws here, before any conversion.
		val transcriptionRawValue = reader.readString(Voicemail.FIELDS[2])!!
		val transcriptionStatus = VoicemailTranscriptionStatus.safeValueOf(transcriptionRawValue)
		return Voicemail(typename, status, transcriptionStatus)
	}
}
