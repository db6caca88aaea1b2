/*
 * Defines the BusinessName GraphQL query, which takes no variables and selects me, then its
 * business, then that business's name. Apollo gets the minified document, id and name from the
 * overrides, builds the request through composeRequestBody, and hands the reply to
 * BusinessNameMapper. Data, Me and Business mirror that nesting, and each nullable property
 * matches a field marked optional in its RESPONSE_FIELDS.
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

class BusinessNameQuery : Query<BusinessNameQuery.Data, BusinessNameQuery.Data,
    Operation.Variables>, OperationDefaults<BusinessNameQuery.Data, BusinessNameQuery.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = BusinessNameMapper()

  /**
   * Data is both the parsed and the wrapped result type, so the value passes through unchanged and
   * null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates to the Apollo composer: with autoPersistQueries it sends OPERATION_ID as the
   * persisted-query id, and withQueryDocument decides whether the QUERY_DOCUMENT text goes along.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val me: Me
  ) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
      )
    }
  }

  data class Me(
    val __typename: String,
    val business: Business?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("business", "business", null, true, null)
      )
    }
  }

  data class Business(
    val __typename: String,
    val name: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )
    }
  }

  companion object {
    val OPERATION_ID: String = "c27748acc11c7dee469f70eac2c3d1a4128f9c35f851eb255469ebdb3c178f47"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query BusinessName {\n"
            +
        "  me {\n"
            +
        "    __typename\n"
            +
        "    business {\n"
            +
        "      __typename\n"
            +
        "      name\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BusinessName"
    }
  }
}
