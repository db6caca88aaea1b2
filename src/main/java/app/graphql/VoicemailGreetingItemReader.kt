/*
 * Reads one list element as an object through ConversationNodeListMapper and casts it to
 * FetchVoicemailGreetingsQuery.VoicemailGreeting2. Any other result type throws
 * ClassCastException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object VoicemailGreetingItemReader : Function1<ResponseReader.ListItemReader, FetchVoicemailGreetingsQuery.VoicemailGreeting2> {
  override fun invoke(reader: ResponseReader.ListItemReader): FetchVoicemailGreetingsQuery.VoicemailGreeting2 {
    return reader.readObject(ConversationNodeListMapper) as FetchVoicemailGreetingsQuery.VoicemailGreeting2
  }
}
