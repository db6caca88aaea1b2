/*
 * Builds CreateVoicemailGreetingMutation.Data by reading the createVoicemailGreeting field through
 * DeletePayloadReader. The !! turns a null result into a NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CreateVoicemailGreetingResponseMapper : ResponseFieldMapper<CreateVoicemailGreetingMutation.Data> {
  override fun map(reader: ResponseReader): CreateVoicemailGreetingMutation.Data {
    val createVoicemailGreeting = reader.readObject(CreateVoicemailGreetingMutation.Data.RESPONSE_FIELDS[0], DeletePayloadReader)!!

    return CreateVoicemailGreetingMutation.Data(
      createVoicemailGreeting = createVoicemailGreeting
    )
  }
}
