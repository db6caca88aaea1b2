package app.graphql

/**
 * Reads FIELDS by position: 0 is the type name, 1 the greeting read through FlaggedFieldReader.
 * Both are required; !! throws a NullPointerException if either is null.
 */
object EdgeMapper : Function1<v8.j_2, SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting> {
    override fun invoke(reader: v8.j_2): SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting{
        val fields: Array<t8.q_2> =
            SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting.FIELDS
        val __typename: String = reader.c(fields[0])!!
        val fragments: SetMissedCallVoicemailGreetingMutation.VoicemailGreeting2 =
            reader.f(fields[1], FlaggedFieldReader)!!
        return SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting(
            __typename,
            fragments
        )
    }
}
