package app.graphql

class CreateVoicemailGreetingVariablesWriter(private val mutation: CreateVoicemailGreetingMutation) : v8.d_2 {
  override fun a(writer: v8.e_2) {
    // input is written unconditionally, the same as in c(), since it is never optional.
    writer.c("input", mutation.input.a())
  }
}
