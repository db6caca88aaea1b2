/*
 * Exposes VoicemailGreetingFragment's Mapper as a function value, for APIs that take a
 * ResponseReader lambda.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.VoicemailGreetingFragment

internal val voicemailGreetingFragmentReader: Function1<ResponseReader, VoicemailGreetingFragment> = { reader ->
  VoicemailGreetingFragment.Mapper.map(reader)
}
