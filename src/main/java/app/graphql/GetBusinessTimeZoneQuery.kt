/*
 * Describes a parameterless GraphQL query that fetches the signed-in user's business time zone.
 * With no input, the class holds no per-instance state, and every instance sends the same document
 * and identifier. responseFieldMapper requires me and reads it with BusinessTimeZoneMeReader; Me
 * holds an optional Business whose timeZone string is required.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

class GetBusinessTimeZoneQuery :
    Query<GetBusinessTimeZoneQuery.Data, GetBusinessTimeZoneQuery.Data, Operation.Variables>, OperationDefaults<GetBusinessTimeZoneQuery.Data, GetBusinessTimeZoneQuery.Data, Operation.Variables> {
  override fun operationId(): String = "8cc50aa5ea6b0139a6686184e7d6ab25e619218caa48017ccdad1c3b16622fa4"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The !! throws if me is missing, since Data.RESPONSE_FIELDS declares it non-optional.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject(Data.RESPONSE_FIELDS[0], BusinessTimeZoneMeReader)!!)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The query declares no variables, so it reuses Operation.EMPTY_VARIABLES and builds no per-instance variables
   * object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Returns data unchanged because the raw and wrapped types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  data class Data(val me: Me) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
      )
    }
  }

  data class Me(val __typename: String, val business: Business?) {
    companion object {
      /**
       * business is flagged optional, matching the nullable business property.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("business", "business", null, true, null)
      )
    }
  }

  /**
   * timeZone is kept as the raw string from the server and is required whenever a business is
   * present.
   */
  data class Business(val __typename: String, val timeZone: String) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("timeZone", "timeZone", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Minified once at companion initialization; the document declares no variables, which is why
     * variables() returns the shared empty set.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getBusinessTimeZone {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    business {\n"
        + "      __typename\n"
        + "      timeZone\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getBusinessTimeZone"
      }
    }
  }
}
