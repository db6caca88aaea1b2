package app.graphql

import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus

object VoicemailMapper : (v8.j_2) -> Voicemail {

	override fun invoke(reader: v8.j_2): Voicemail {
		val typename = reader.c(Voicemail.FIELDS[0])!!
		// Both enum strings are required. A null raw value throws before fromRawValue runs.
		val rawValue = reader.c(Voicemail.FIELDS[1])!!
		val status = VoicemailStatus.fromRawValue(rawValue)
		val transcriptionRawValue = reader.c(Voicemail.FIELDS[2])!!
		val transcriptionStatus = VoicemailTranscriptionStatus.fromRawValue(transcriptionRawValue)
		return Voicemail(typename, status, transcriptionStatus)
	}
}
