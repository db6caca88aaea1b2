/*
 * Builds Data by reading the single node object through SettingsVoicemailNodeReader; a null node
 * stays null, matching the nullable field.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SettingsVoicemailResponseMapper : ResponseFieldMapper<SettingsVoicemailQuery.Data> {
   override fun map(reader: ResponseReader): SettingsVoicemailQuery.Data {
       return SettingsVoicemailQuery.Data(
           reader.readObject<SettingsVoicemailQuery.Node>(SettingsVoicemailQuery.Data.FIELDS[0], SettingsVoicemailNodeReader)
       )
   }
}
