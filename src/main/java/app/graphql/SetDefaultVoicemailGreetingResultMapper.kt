/*
 * Builds a SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting by reading FIELDS by
 * index: first the required __typename, then the VoicemailGreeting object at index 1, parsed by
 * FlaggedFieldReader.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object SetDefaultVoicemailGreetingResultMapper : Function1<ResponseReader, SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting> {
    override fun invoke(reader: ResponseReader): SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting{
        val fields: Array<ResponseField> =
            SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting.FIELDS
        val __typename: String = reader.readString(fields[0])!!
        // The fragments value comes from readObject on the second field rather than from
        // readFragment; the !! makes a null greeting throw NullPointerException.
        val fragments: SetMissedCallVoicemailGreetingMutation.VoicemailGreeting =
            reader.readObject(fields[1], FlaggedFieldReader)!!
        return SetMissedCallVoicemailGreetingMutation.SetDefaultVoicemailGreeting(
            __typename,
            fragments
        )
    }
}
