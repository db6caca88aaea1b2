/*
 * Builds CreateVoicemailGreetingMutation.CreateVoicemailGreeting from field 0, the __typename
 * string, and field 1, the voicemail greeting object read by StringFieldReader. Both fields are
 * required, so a null in either makes `!!` throw NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object DeletePayloadReader : Function1<ResponseReader, CreateVoicemailGreetingMutation.CreateVoicemailGreeting> {
  override fun invoke(reader: ResponseReader): CreateVoicemailGreetingMutation.CreateVoicemailGreeting = CreateVoicemailGreetingMutation.CreateVoicemailGreeting(
      reader.readString(CreateVoicemailGreetingMutation.CreateVoicemailGreeting.RESPONSE_FIELDS[0])!!,
      reader.readObject<CreateVoicemailGreetingMutation.VoicemailGreeting>(CreateVoicemailGreetingMutation.CreateVoicemailGreeting.RESPONSE_FIELDS[1], StringFieldReader)!!
  )
}
