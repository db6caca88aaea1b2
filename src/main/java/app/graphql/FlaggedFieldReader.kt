/*
 * Reads the voicemail greeting returned by the missed-call greeting mutation: the type name, an id
 * read as a custom scalar of type String, and two required Boolean flags.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object FlaggedFieldReader : Function1<ResponseReader, SetMissedCallVoicemailGreetingMutation.VoicemailGreeting> {
    public override operator fun invoke(reader: ResponseReader): SetMissedCallVoicemailGreetingMutation.VoicemailGreeting =
        reader.run {
            val fields: Array<ResponseField> = SetMissedCallVoicemailGreetingMutation.VoicemailGreeting.FIELDS
            SetMissedCallVoicemailGreetingMutation.VoicemailGreeting(
                __typename = readString(fields[0])!!,
                id = readCustomType<String>(fields[1] as ResponseField.CustomTypeField),
                isEnabledForMissedCalls = readBoolean(fields[2])!!,
                isEnabledForWorkingHours = readBoolean(fields[3])!!
            )
        }
}
