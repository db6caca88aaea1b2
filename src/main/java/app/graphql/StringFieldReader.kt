/*
 * Parses one VoicemailGreeting from a response by reading the required __typename string, then the
 * second field as a custom scalar, and building the object from both.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StringFieldReader : Function1<ResponseReader, CreateVoicemailGreetingMutation.VoicemailGreeting> {
    override operator fun invoke(reader: ResponseReader): CreateVoicemailGreetingMutation.VoicemailGreeting {
        // 1. Read Fields from the specific VoicemailGreeting object
        val id_TypeName = reader.readString(CreateVoicemailGreetingMutation.VoicemailGreeting.RESPONSE_FIELDS[0])!!
        // Because there is no !!, a missing value passes through as null, and the cast throws
        // ClassCastException if RESPONSE_FIELDS[1] is not a CustomTypeField.
        val name = reader.readCustomType<String>(CreateVoicemailGreetingMutation.VoicemailGreeting.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name_2 = name as String?
        // 2. Construct the data object
        return CreateVoicemailGreetingMutation.VoicemailGreeting(
            id_TypeName,
            name_2
        )
    }
}
