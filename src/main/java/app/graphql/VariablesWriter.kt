package app.graphql

 class VariablesWriter constructor(private val mutation: SetMissedCallVoicemailGreetingMutation) : v8.d_2 {
  override fun a(writer: v8.e_2) {
    // Same condition as the variables map, so an undefined input is never written.
    if (mutation.input.b) {
        writer.c("input", mutation.input.a?.marshaller())
    }
  }
}
