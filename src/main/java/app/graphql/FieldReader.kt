package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.VoicemailGreetingFragment

/**
 * Delegates the whole read to VoicemailGreetingFragment.invoke.
 */
private val voicemailGreetingFragmentReader: Function1<ResponseReader, VoicemailGreetingFragment> = { reader ->
  VoicemailGreetingFragment.invoke(reader)
}
