/*
 * Defines an Apollo query that fetches the voicemail status and greeting list for an optional
 * phone number ID. The caller sets phoneNumberId, and variables() exposes it both as a value map
 * and as a marshaller that writes it as an ID. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. On the way back, Data.Mapper reads the single
 * fetchVoicemailGreetings object, and the nested RESPONSE_FIELDS arrays describe each level by
 * response name. QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME are companion constants shared by
 * every instance.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.VoicemailStatus
import conversation.VoicemailGreetingFragment
import okio.ByteString

data class FetchVoicemailGreetingsQuery(
  val phoneNumberId: Input<String?> = Input.absent()
) : Query<FetchVoicemailGreetingsQuery.Data, FetchVoicemailGreetingsQuery.Data, Operation.Variables>, OperationDefaults<FetchVoicemailGreetingsQuery.Data, FetchVoicemailGreetingsQuery.Data, Operation.Variables> {
  @Transient
  private val variablesCache: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only inputs that were explicitly set are sent
      if (phoneNumberId.defined) {
        // A defined input holding null still puts the key in the map with a null value, while
        // Input.absent() leaves the key out entirely.
        result["phoneNumberId"] = phoneNumberId.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          if (phoneNumberId.defined) {
            // Written under the CustomType.ID scalar, matching the ID type declared for the
            // phoneNumberId variable in QUERY_DOCUMENT.
            writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
          }
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same cached object on each call, so its valueMap and marshaller always reflect
   * this instance's immutable phoneNumberId.
   */
  override fun variables(): Operation.Variables = variablesCache

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(val fetchVoicemailGreetings: FetchVoicemailGreetings) : Operation.Data, ResponseData {
    companion object {
      /**
       * The argument entry is a variable reference that binds this field to the query's
       * phoneNumberId variable instead of a literal value, and false marks the field as not
       * optional.
       */
      internal val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("fetchVoicemailGreetings", "fetchVoicemailGreetings", mapOf<String, Any?>("phoneNumberId"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "phoneNumberId")), false, listOf())
      )
    }

    class Mapper : ResponseFieldMapper<Data> {
      override fun map(reader: ResponseReader): Data {
        // Delegates the nested object to FetchVoicemailGreetingsMapper; a null result throws
        // NullPointerException, and a result of any other type throws ClassCastException.
        val fetchVoicemailGreetings = reader.readObject(RESPONSE_FIELDS[0], FetchVoicemailGreetingsMapper)!! as FetchVoicemailGreetings
        return Data(fetchVoicemailGreetings)
      }
    }
  }

  data class FetchVoicemailGreetings(
    val typename: String,
    val missedCallVoicemailStatus: VoicemailStatus,
    val voicemailGreetings: List<VoicemailGreeting2?>
  ) {
    override fun toString(): String =
      "FetchVoicemailGreetings(__typename=$typename, missedCallVoicemailStatus=$missedCallVoicemailStatus, voicemailGreetings=$voicemailGreetings)"

    companion object {
      /**
       * Response names must match the aliases in QUERY_DOCUMENT, so missedCallVoicemailStatus is
       * read from the voicemailStatus field.
       */
      internal val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("missedCallVoicemailStatus", "voicemailStatus", null, false, null),
        ResponseField.forList("voicemailGreetings", "voicemailGreetings", null, false, null)
      )
    }
  }

  data class VoicemailGreeting2(
    val typename: String,
    val fragments: Fragments
  ) {
    override fun toString(): String = "VoicemailGreeting(__typename=$typename, fragments=$fragments)"

    companion object {
      internal val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the VoicemailGreetingFragment spread from QUERY_DOCUMENT; its single fragment field is
     * keyed by __typename.
     */
    data class Fragments(val voicemailGreetingFragment: VoicemailGreetingFragment) {
      companion object {
        internal val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "713473bd8d6ad1bdddbd75c4580820077c86ea84222da732d0ffa7969e1229c0"

    /**
     * Minified once when the companion object is initialized; trimMargin strips the | margins, and
     * ${'$'} yields a literal dollar sign inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query fetchVoicemailGreetings(${'$'}phoneNumberId: ID) {
      |  fetchVoicemailGreetings(phoneNumberId: ${'$'}phoneNumberId) {
      |    __typename
      |    missedCallVoicemailStatus: voicemailStatus
      |    voicemailGreetings {
      |      __typename
      |      ...VoicemailGreetingFragment
      |    }
      |  }
      |}
      |fragment VoicemailGreetingFragment on VoicemailGreeting {
      |  __typename
      |  id
      |  name
      |  url
      |  isEnabledForMissedCalls: enabled
      |  isEnabledForWorkingHours
      |  editable
      |}
      """.trimMargin()
    )

    /**
     * Matches the operation name declared after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "fetchVoicemailGreetings"
    }
  }
}
