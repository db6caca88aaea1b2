/*
 * Reads one voicemail greeting entry into FetchVoicemailGreetingsQuery.VoicemailGreeting2. It
 * takes the type name and a VoicemailGreetingFragment that is parsed from the same reader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.VoicemailGreetingFragment

object ConversationNodeListMapper :
    Function1<ResponseReader, FetchVoicemailGreetingsQuery.VoicemailGreeting2> {
    override operator fun invoke(_fieldValueReader: ResponseReader): FetchVoicemailGreetingsQuery.VoicemailGreeting2 {
        // Both reads are forced with !!, so a missing typename or a null fragment result throws
        // instead of giving a partial greeting. The lambda hands the reader to
        // VoicemailGreetingFragment.Mapper.map.
        return FetchVoicemailGreetingsQuery.VoicemailGreeting2(
            typename = _fieldValueReader.readString(
                field = FetchVoicemailGreetingsQuery.VoicemailGreeting2.RESPONSE_FIELDS[0]
            )!!,
            fragments = FetchVoicemailGreetingsQuery.VoicemailGreeting2.Fragments(
                voicemailGreetingFragment =
                    _fieldValueReader
                        .readFragment(FetchVoicemailGreetingsQuery.VoicemailGreeting2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                            VoicemailGreetingFragment.Mapper.map(reader)
                        }!!
            )
        )
    }
}
