package app.graphql

import k9.a_2

class SetMissedCallVoicemailGreetingResponseReader : v8.i_2<SetMissedCallVoicemailGreetingMutation.Data> {
  override fun a(reader: a_2): SetMissedCallVoicemailGreetingMutation.Data {
    // The payload field is required, and a null value throws via !!.
    return SetMissedCallVoicemailGreetingMutation.Data(reader.f(SetMissedCallVoicemailGreetingMutation.Data.FIELDS[0], SetDefaultVoicemailGreetingReader)!!)
  }
}
