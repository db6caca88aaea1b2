/*
 * Builds the phone-number variant of the voicemail settings result by reading five fields in
 * order. These are the typename, two custom-scalar ids, then the voicemail and working-hours
 * objects, which VoicemailMapper and WorkingHoursReader decode. Every field is required, so a null
 * anywhere throws.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ExternalAccountMapper : Function1<ResponseReader, SettingsVoicemailQuery.AsPhoneNumber> {
  override fun invoke(reader: ResponseReader): SettingsVoicemailQuery.AsPhoneNumber {
    val field = SettingsVoicemailQuery.AsPhoneNumber.FIELDS

    val typename = reader.readString(field[0])!!
    val id = reader.readCustomType<String>(field[1] as ResponseField.CustomTypeField)!!

    val nodeId = reader.readCustomType<String>(field[2] as ResponseField.CustomTypeField)!!


    val voicemail = reader.readObject<SettingsVoicemailQuery.Voicemail>(field[3], VoicemailMapper)!!
    val workingHours = reader.readObject<SettingsVoicemailQuery.WorkingHours>(field[4], WorkingHoursReader)!!

    return SettingsVoicemailQuery.AsPhoneNumber(
      typename,
      id,
      nodeId,
      voicemail,
      workingHours
    )
  }
}
