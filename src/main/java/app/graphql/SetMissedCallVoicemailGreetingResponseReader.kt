/*
 * Parses the voicemail greeting mutation's reply by reading the required
 * setDefaultVoicemailGreeting object with SetDefaultVoicemailGreetingResultMapper; a null result
 * throws at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SetMissedCallVoicemailGreetingResponseReader : ResponseFieldMapper<SetMissedCallVoicemailGreetingMutation.Data> {
  override fun map(reader: ResponseReader): SetMissedCallVoicemailGreetingMutation.Data {
    return SetMissedCallVoicemailGreetingMutation.Data(reader.readObject(SetMissedCallVoicemailGreetingMutation.Data.FIELDS[0], SetDefaultVoicemailGreetingResultMapper)!!)
  }
}
