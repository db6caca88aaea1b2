/*
 * Maps a deleteVoicemailGreeting response into DeleteVoicemailGreetingMutation.Data, reading the
 * payload object through ItemWithCountMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DeleteVoicemailGreetingDataMapper : ResponseFieldMapper<DeleteVoicemailGreetingMutation.Data> {
  override fun map(reader: ResponseReader): DeleteVoicemailGreetingMutation.Data {
    // The !! makes a missing payload throw NullPointerException, so a Data built here always holds
    // a non-null deleteVoicemailGreeting.
    val deleteVoicemailGreeting = reader.readObject<DeleteVoicemailGreetingMutation.DeleteVoicemailGreeting>(
        DeleteVoicemailGreetingMutation.Data.FIELDS[0], ItemWithCountMapper)!!
    return DeleteVoicemailGreetingMutation.Data(
      deleteVoicemailGreeting = deleteVoicemailGreeting
    )
  }
}
