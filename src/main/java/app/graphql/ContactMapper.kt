package app.graphql

import conversation.VoicemailGreetingFragment
import v8.j_2

object ContactMapper : Function1<j_2, RenameVoicemailGreetingMutation.VoicemailGreeting2> {
    override fun invoke(reader: j_2): RenameVoicemailGreetingMutation.VoicemailGreeting2 {
        val typename: String = reader.c(RenameVoicemailGreetingMutation.VoicemailGreeting2.FIELDS[0])
        // The fragment comes from VoicemailGreetingFragments.FIELDS[0], not the outer FIELDS. A
        // null or differently typed result fails the non-null cast.
        val voicemailGreetingFragment = reader.g(RenameVoicemailGreetingMutation.VoicemailGreeting2.VoicemailGreetingFragments.FIELDS[0], NestedValueMapper) as VoicemailGreetingFragment
        val voicemailGreetingFragments = RenameVoicemailGreetingMutation.VoicemailGreeting2.VoicemailGreetingFragments(voicemailGreetingFragment)
        return RenameVoicemailGreetingMutation.VoicemailGreeting2(typename, voicemailGreetingFragments)
    }
}
