/*
 * Builds a VoicemailGreeting from four values passed positionally in RESPONSE_FIELDS order: a
 * required string, a custom-scalar value read as a nullable String, and two required booleans.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomTypeFieldMapper : Function1<ResponseReader, SetOutOfHoursVoicemailGreetingMutation.VoicemailGreeting> {
  override fun invoke(reader: ResponseReader): SetOutOfHoursVoicemailGreetingMutation.VoicemailGreeting {
        val fields = SetOutOfHoursVoicemailGreetingMutation.VoicemailGreeting.RESPONSE_FIELDS
        return SetOutOfHoursVoicemailGreetingMutation.VoicemailGreeting(
          reader.readString(fields[0])!!,
          reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField),
          reader.readBoolean(fields[2])!!,
          reader.readBoolean(fields[3])!!
        )
      }
}
