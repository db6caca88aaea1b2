/*
 * Describes the GraphQL query that fetches voicemail and working-hours settings for one node by
 * ID, in the shape the Apollo runtime expects. The runtime takes the operation name, minified
 * document, fixed operation id and variables from this class and serializes them through
 * composeRequestBody. SettingsVoicemailResponseMapper then turns the response into the nested
 * Data, Node, AsPhoneNumber, Voicemail, WorkingHours and Settings classes. Each class's FIELDS
 * array lists the fields its reader uses by index, and each nullability flag mirrors the
 * nullability of the matching constructor parameter.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus
import java.util.LinkedHashMap
import okio.ByteString

data class SettingsVoicemailQuery(val nodeId: String) : Query<SettingsVoicemailQuery.Data, SettingsVoicemailQuery.Data, Operation.Variables>, OperationDefaults<SettingsVoicemailQuery.Data, SettingsVoicemailQuery.Data, Operation.Variables> {
   
   @Transient
   val variables: Operation.Variables = object : Operation.Variables() {
       // Uses a LinkedHashMap so entries keep insertion order; this map holds a single "nodeId"
       // entry.
       override fun valueMap(): Map<String, Any> {
           return LinkedHashMap<String, Any>().also {
               it.put("nodeId", nodeId)
           }
       }
       override fun marshaller(): InputFieldMarshaller {
           // this@SettingsVoicemailQuery passes the enclosing query, not this anonymous Variables
           // object, so the marshaller can read nodeId.
           return SettingsVoicemailVariablesMarshaller(this@SettingsVoicemailQuery)
       }
   }
   
   override fun name() = OPERATION_NAME
   
   override fun queryDocument() = QUERY_DOCUMENT
   
   /**
    * Fixed identifier tied to this exact document and handed to the request composer with it;
    * changing QUERY_DOCUMENT without changing this leaves the two out of step.
    */
   override fun operationId() = "14e79445fbef07f68a80ac12ab543d93806a40e83fcc6e6b471f73eb107c4078"
   
   override fun variables() = variables
   
   override fun responseFieldMapper(): ResponseFieldMapper<Data> {
       return SettingsVoicemailResponseMapper()
   }
   
   /**
    * Query is parameterized with Data for both the raw and the wrapped type, so the parsed data is
    * returned unchanged.
    */
   override fun wrapData(data: Data?): Data? {
       return data
   }
   /**
    * Delegates to the library composer; the two flags decide whether the operation id and the full
    * query text go into the body.
    */
   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
   companion object {
       // trimMargin strips everything up to each leading "|", and ${'$'} produces a literal $ so
       // Kotlin does not treat $nodeId as a string template; the result is then minified.
       val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query SettingsVoicemail(${'$'}nodeId: ID!) {
        |  node(id: ${'$'}nodeId) {
        |    __typename
        |    id
        |    nodeId
        |    ... on PhoneNumber {
        |      voicemail {
        |        __typename
        |        voicemailStatus
        |        voicemailTranscriptionStatus
        |      }
        |      workingHours {
        |        __typename
        |        status
        |        settings {
        |          __typename
        |          outOfHoursVoicemailStatus
        |          outOfHoursVoicemailGreetingName
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin())
       
       // Must match the name declared in QUERY_DOCUMENT, "SettingsVoicemail".
       val OPERATION_NAME: OperationName = object : OperationName {
           override fun name(): String {
               return "SettingsVoicemail"
           }
       }
   }
   
   
   /**
    * node is nullable, matching the true optional flag in FIELDS.
    */
   data class Data(val node: SettingsVoicemailQuery.Node?) : Operation.Data, ResponseData {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               // nested object field with the "id" argument taken from the nodeId variable
               ResponseField.forObject("node", "node", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "nodeId")), true, emptyList())
       
           )}
       
       }
   
   
   /**
    * The fourth FIELDS entry is a fragment with a PhoneNumber type condition, so asPhoneNumber is
    * nullable and is filled only for PhoneNumber nodes.
    */
   data class Node(val __typename: String, val id: String, val nodeId: String, val asPhoneNumber: SettingsVoicemailQuery.AsPhoneNumber?) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
               ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhoneNumber"))))
           )}
       
       }
   
   
   /**
    * Repeats __typename, id and nodeId because the inline fragment is read from the same object as
    * Node; voicemail and workingHours are declared non-null.
    */
   data class AsPhoneNumber(val __typename: String, val id: String, val nodeId: String, val voicemail: SettingsVoicemailQuery.Voicemail, val workingHours: SettingsVoicemailQuery.WorkingHours) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
               ResponseField.forObject("voicemail", "voicemail", null, false, null),
               ResponseField.forObject("workingHours", "workingHours", null, false, null)
           )}
       
       }
   
   
   /**
    * Both status enums are declared non-null, matching the false optional flags.
    */
   data class Voicemail(val __typename: String, val voicemailStatus: VoicemailStatus, val voicemailTranscriptionStatus: VoicemailTranscriptionStatus) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forEnum("voicemailStatus", "voicemailStatus", null, false, null),
               ResponseField.forEnum("voicemailTranscriptionStatus", "voicemailTranscriptionStatus", null, false, null)
           )}
       
       }
   
   
   /**
    * settings is the only optional field here, so a WorkingHours value can exist without settings.
    */
   data class WorkingHours(val __typename: String, val status: WorkingHoursStatus, val settings: SettingsVoicemailQuery.Settings?) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forEnum("status", "status", null, false, null),
               ResponseField.forObject("settings", "settings", null, true, null)
           )}
       
       }
   
   
   /**
    * All three fields are declared non-null, even though the enclosing WorkingHours.settings may
    * itself be null.
    */
   data class Settings(val __typename: String, val outOfHoursVoicemailStatus: OutOfHoursVoicemailGreetingStatus, val outOfHoursVoicemailGreetingName: String) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forEnum("outOfHoursVoicemailStatus", "outOfHoursVoicemailStatus", null, false, null),
               ResponseField.forString("outOfHoursVoicemailGreetingName", "outOfHoursVoicemailGreetingName", null, false, null)
           )}
       
       }
   
}
