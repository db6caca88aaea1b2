/*
 * Reads the greeting returned by renameVoicemailGreeting: first the type name, then a
 * VoicemailGreetingFragment wrapped in the VoicemailGreetingFragments holder that
 * VoicemailGreeting2 takes.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.VoicemailGreetingFragment

object RenamedVoicemailGreetingMapper : Function1<ResponseReader, RenameVoicemailGreetingMutation.RenameVoicemailGreeting.VoicemailGreeting2> {
    override fun invoke(reader: ResponseReader): RenameVoicemailGreetingMutation.RenameVoicemailGreeting.VoicemailGreeting2 {
        // Read first from the outer FIELDS, so a missing __typename throws before the fragment is
        // attempted.
        val typename: String = reader.readString(RenameVoicemailGreetingMutation.RenameVoicemailGreeting.VoicemailGreeting2.FIELDS[0])!!
        // The fragment comes from VoicemailGreetingFragments.FIELDS[0], not the outer FIELDS. A
        // null or differently typed result fails the non-null cast.
        val voicemailGreetingFragment = reader.readFragment(RenameVoicemailGreetingMutation.RenameVoicemailGreeting.VoicemailGreeting2.VoicemailGreetingFragments.FIELDS[0], voicemailGreetingFragmentReader) as VoicemailGreetingFragment
        // The holder wraps exactly one fragment and must exist before the outer object is built,
        // because VoicemailGreeting2 takes it as its second argument.
        val voicemailGreetingFragments = RenameVoicemailGreetingMutation.RenameVoicemailGreeting.VoicemailGreeting2.VoicemailGreetingFragments(voicemailGreetingFragment)
        return RenameVoicemailGreetingMutation.RenameVoicemailGreeting.VoicemailGreeting2(typename, voicemailGreetingFragments)
    }
}
