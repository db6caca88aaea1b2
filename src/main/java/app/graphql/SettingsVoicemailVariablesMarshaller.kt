/*
 * Writes the query's nodeId into the request variables as the ID custom scalar, the only variable
 * this query declares.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class SettingsVoicemailVariablesMarshaller(val query: SettingsVoicemailQuery) : InputFieldMarshaller {
   override fun marshal(writer: InputFieldWriter) {
       writer.writeCustom("nodeId", CustomType.ID, query.nodeId)
   }
}
