package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailWorkingHoursStatus

object VoicemailMapper2 : Function1<ResponseReader, Voicemail1> {
  override fun invoke(reader: ResponseReader): Voicemail1 {
    // The raw strings are required, so a missing status or workingHoursStatus throws at !! before
    // any enum conversion.
    return Voicemail1(
            __typename = reader.readString(Voicemail1.FIELDS[0])!!,
            status = VoicemailStatus.Companion.safeValueOf(reader.readString(Voicemail1.FIELDS[1])!!),
            workingHoursStatus = VoicemailWorkingHoursStatus.Companion.safeValueOf(reader.readString(Voicemail1.FIELDS[2])!!)
    )
  }
}
