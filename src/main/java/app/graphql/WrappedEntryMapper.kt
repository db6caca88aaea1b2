/*
 * Builds the RenameVoicemailGreeting result from a required string and a nested object mapped by
 * RenamedVoicemailGreetingMapper. If either value is absent, !! throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object WrappedEntryMapper : (ResponseReader) -> RenameVoicemailGreetingMutation.RenameVoicemailGreeting {
    override fun invoke(reader: ResponseReader): RenameVoicemailGreetingMutation.RenameVoicemailGreeting {
        val f = RenameVoicemailGreetingMutation.RenameVoicemailGreeting.FIELDS
        return RenameVoicemailGreetingMutation.RenameVoicemailGreeting(
            reader.readString(f[0])!!,
            reader.readObject(f[1], RenamedVoicemailGreetingMapper)!!,
        )
    }
}
