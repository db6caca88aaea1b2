/*
 * Reads the Voicemail object of FetchPhoneNumberByNodeIdQuery. Its two raw status strings become
 * VoicemailStatus and VoicemailWorkingHoursStatus through each enum's safeValueOf.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailWorkingHoursStatus

/**
 * A stateless object used as a function value, so it can be handed to readObject as the mapper for
 * this nested field. Named arguments tie each read to its constructor parameter.
 */
object PhoneNumberByNodeIdVoicemailMapper : Function1<ResponseReader, FetchPhoneNumberByNodeIdQuery.Voicemail> {
  override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.Voicemail {
    // The raw strings are required, so a missing status or workingHoursStatus throws at !! before
    // any enum conversion.
    return FetchPhoneNumberByNodeIdQuery.Voicemail(
            __typename = reader.readString(FetchPhoneNumberByNodeIdQuery.Voicemail.ResponseFields[0])!!,
            voicemailStatus = VoicemailStatus.Companion.safeValueOf(reader.readString(FetchPhoneNumberByNodeIdQuery.Voicemail.ResponseFields[1])!!),
            voicemailWorkingHoursStatus = VoicemailWorkingHoursStatus.Companion.safeValueOf(reader.readString(FetchPhoneNumberByNodeIdQuery.Voicemail.ResponseFields[2])!!)
    )
  }
}
