package app.graphql

class CreateVoicemailGreetingResponseMapper : v8.i_2<CreateVoicemailGreetingMutation.Data> {
  override fun a(reader: k9.a_2): CreateVoicemailGreetingMutation.Data {
    // Field 0 is declared non-null, so !! throws if the reader returns null instead of building
    // Data.
    val createVoicemailGreeting = reader.f(CreateVoicemailGreetingMutation.Data.RESPONSE_FIELDS[0], DeletePayloadReader)!!

    return CreateVoicemailGreetingMutation.Data(
      createVoicemailGreeting = createVoicemailGreeting
    )
  }
}
