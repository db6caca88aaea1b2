/*
 * Builds a DeleteVoicemailGreetingMutation.DeleteVoicemailGreeting from a reader. The required
 * type name is read first, and the second field is read through IntReader and stored as
 * deletedCount.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ItemWithCountMapper:(ResponseReader)->DeleteVoicemailGreetingMutation.DeleteVoicemailGreeting {

    override fun invoke(reader:ResponseReader): DeleteVoicemailGreetingMutation.DeleteVoicemailGreeting {
        val fields = DeleteVoicemailGreetingMutation.DeleteVoicemailGreeting.FIELDS
        // !! throws a NullPointerException if the type name is missing. Indexes 0 and 1 must
        // follow the order of FIELDS.
        val typename = reader.readString(fields[0])!!
        val success = IntReader.readInt(reader,fields[1])
        return DeleteVoicemailGreetingMutation.DeleteVoicemailGreeting( __typename = typename,deletedCount = success)
    }
}
