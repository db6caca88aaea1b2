/*
 * Builds a SetOutOfHoursDefaultVoicemailGreeting from a response object: __typename comes from
 * RESPONSE_FIELDS[0], and the nested voicemailGreeting object from RESPONSE_FIELDS[1], which
 * CustomTypeFieldMapper parses. A null for either value throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
val CallPayloadReader: (ResponseReader) -> SetOutOfHoursVoicemailGreetingMutation.SetOutOfHoursDefaultVoicemailGreeting = { responseReader ->
  SetOutOfHoursVoicemailGreetingMutation.SetOutOfHoursDefaultVoicemailGreeting(
      __typename = responseReader.readString(SetOutOfHoursVoicemailGreetingMutation.SetOutOfHoursDefaultVoicemailGreeting.RESPONSE_FIELDS[0])!!,
      voicemailGreeting = responseReader.readObject<SetOutOfHoursVoicemailGreetingMutation.VoicemailGreeting>(SetOutOfHoursVoicemailGreetingMutation.SetOutOfHoursDefaultVoicemailGreeting.RESPONSE_FIELDS[1]) { responseReader ->
          CustomTypeFieldMapper.invoke(responseReader)
      }!!
  )
}
