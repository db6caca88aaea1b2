package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.VoicemailGreetingFragment

object ConversationNodeListMapper :
    Function1<ResponseReader, VoicemailGreetingQuery.VoicemailGreeting2> {
    override operator fun invoke(_fieldValueReader: ResponseReader): VoicemailGreetingQuery.VoicemailGreeting2 {
        // The greeting's own fields come from VoicemailGreetingFragment.map through readFragment.
        // A null fragment result throws NullPointerException instead of leaving fragments empty.
        return VoicemailGreetingQuery.VoicemailGreeting2(
            __typename = _fieldValueReader.readString(
                field = VoicemailGreetingQuery.VoicemailGreeting2.RESPONSE_FIELDS[0]
            )!!,
            fragments = VoicemailGreetingQuery.VoicemailGreeting2.Fragments(
                voicemailGreetingFragment =
                    _fieldValueReader
                        .readFragment(VoicemailGreetingQuery.VoicemailGreeting2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                            VoicemailGreetingFragment.map(reader)
                        }!!
            )
        )
    }
}
